/*
 * Records a target state for a side sheet and posts at most one frame callback at a time. That
 * callback runs DispatchRunnable type 8 on this object.
 */
package sheet;

import android.view.Choreographer;

import app.tasks.DispatchRunnable;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** Drives a side sheet's settle one frame at a time. */
public final class SettleRunnable {
    public final SideSheetBehavior behavior;
    public boolean scheduled;
    public int targetState;

    public SettleRunnable(SideSheetBehavior behavior) {
        this.behavior = behavior;
    }

    public void settleTo(int state) {
        targetState = state;
        // A repeat call while a frame is pending only updates targetState, so the pending frame
        // sees the newest target.
        if (!scheduled) {
            Runnable step = new DispatchRunnable(8, this);
            Choreographer.getInstance().postFrameCallback(frameTime -> step.run());
            scheduled = true;
        }
    }
}
