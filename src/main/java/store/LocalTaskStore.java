package store;

import sync.Dispatcher;

/** A callback store that also dispatches actions while holding its lock. */
public final class LocalTaskStore extends TaskStore implements Dispatcher {
    /**
     * Uses the same monitor as add, so an action run here and an add never overlap.
     */
    public synchronized void runLocked(Runnable action) {
        action.run();
    }
}
