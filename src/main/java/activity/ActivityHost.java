/*
 * Holds runnables to run later, which a drain then runs first-in, first-out.
 */
package activity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityHost {
    public final List<Runnable> deferred = new ArrayList<>();

    /**
     * Takes each task off the front before running it, so tasks added during the drain also run,
     * and a throwing task stops the drain with the rest still queued.
     */
    public static void runDeferred(ActivityHost host) {
        while (!host.deferred.isEmpty()) {
            host.deferred.remove(0).run();
        }
    }
}
