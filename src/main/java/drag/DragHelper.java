/*
 * Moves a view sideways with an OverScroller. settleTo starts a scroll from the view's current
 * left edge. Each continueSettling call then advances the scroller, shifts the view to the
 * scroller's x and reports whether the scroll is still running.
 */
package drag;

import android.view.View;
import android.widget.OverScroller;

/** Settles a view horizontally toward a target position. */
public final class DragHelper {
    private final View view;
    private final OverScroller scroller;

    public DragHelper(View view) {
        this.view = view;
        this.scroller = new OverScroller(view.getContext());
    }

    public void settleTo(int left) {
        // The distance is relative: a view at left 0 settling to 300 scrolls by 300.
        scroller.startScroll(view.getLeft(), 0, left - view.getLeft(), 0);
    }

    public boolean continueSettling() {
        boolean running = scroller.computeScrollOffset();
        view.offsetLeftAndRight(scroller.getCurrX() - view.getLeft());
        return running;
    }
}
