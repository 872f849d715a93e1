package org.jellyfin.mobile.player.ui;

import android.view.View;

/** Holds the unlock button of a locked player; the delayed step hides it again. */
public final class PlayerLockScreenHelper {
    private final View unlockButton;

    public PlayerLockScreenHelper(View unlockButton) {
        this.unlockButton = unlockButton;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button also gives up its layout space.
     */
    public static void runDelayed(PlayerLockScreenHelper helper) {
        helper.unlockButton.setVisibility(View.GONE);
    }
}
