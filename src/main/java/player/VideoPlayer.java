/*
 * Stores the surface given to the player; passing null clears it.
 */
package player;

import android.view.Surface;

public final class VideoPlayer {
    public Surface surface;

    public void setVideoSurface(Surface surface) {
        this.surface = surface;
    }
}
