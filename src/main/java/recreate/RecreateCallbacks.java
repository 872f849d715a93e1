/*
 * Lifecycle callbacks that watch one activity. When that activity pauses while a recreate token is
 * set, they post a reflective stop for that token to the main thread. RecreateHelper supplies the
 * handler and the reflective handles. PairRunnable type 7 sets the token and type 8 unregisters
 * these callbacks. Every other lifecycle callback is empty.
 */
package recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Stops the old instance of an activity that is being relaunched once it has paused. */
public final class RecreateCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * A null token means no relaunch is in progress, so pauses are ignored.
     */
    public Object currentlyRecreatingToken;
    private final Activity activity;

    public RecreateCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityPaused(Activity paused) {
        // Read once, so the posted task uses the token seen at pause time even if the field
        // changes before the task runs.
        Object token = currentlyRecreatingToken;
        if (paused != activity || token == null) {
            return;
        }
        // Posting defers the stop until after this pause callback has returned.
        RecreateHelper.mainHandler.post(() -> {
            try {
                // A null field or method handle throws inside the try, and the catch below
                // swallows it like any other failure.
                Object activityThread = RecreateHelper.mainThreadField.get(paused);
                // Prefers the three-argument performStopActivity, which takes a reason string, and
                // falls back to the two-argument form.
                if (RecreateHelper.performStopMethod != null) {
                    RecreateHelper.performStopMethod.invoke(activityThread, token, false, "recreate");
                } else {
                    RecreateHelper.performStopFallbackMethod.invoke(activityThread, token, false);
                }
            } catch (Throwable throwable) {
                // the relaunch stops the old instance itself
            }
        });
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
    }
}
