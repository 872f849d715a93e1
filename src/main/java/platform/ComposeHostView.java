package platform;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/** A view that keeps its last hover event until a scheduled hover exit is dispatched. */
public class ComposeHostView extends View {
    public boolean hoverExitScheduled;
    public MotionEvent lastHoverEvent;

    public ComposeHostView(Context context) {
        super(context);
    }

    /**
     * Goes through dispatchHoverEvent, so the event reaches any hover listener set on the view.
     */
    public void dispatchMotionEvent(MotionEvent event) {
        dispatchHoverEvent(event);
    }
}
