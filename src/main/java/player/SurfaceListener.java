/*
 * Holds the video player that this surface listener belongs to.
 */
package player;

public final class SurfaceListener {
    public final VideoPlayer player;

    public SurfaceListener(VideoPlayer player) {
        this.player = player;
    }
}
