package org.jellyfin.mobile.player.cast;

/** A cast session that ends unless it has connected when its timeout runs. */
public final class ChromecastSession {
    public boolean connected;
    public boolean ended;

    /**
     * A session that connected before the timeout keeps going. Here, ended is only ever set to
     * true.
     */
    public static void runDelayed(ChromecastSession session) {
        if (!session.connected) {
            session.ended = true;
        }
    }
}
