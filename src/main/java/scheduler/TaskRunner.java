package scheduler;

import java.util.LinkedList;

/** Runs its queued tasks one at a time at its priority; tasks is null once it has stopped. */
public final class TaskRunner {
    public final String traceName;
    /**
     * With priority 0, job 18 leaves the running thread at priority 10.
     */
    public final int priority;
    public final Object lock = new Object();
    /**
     * Setting this to null stops the runner; job 18 then returns without running anything and
     * without failing.
     */
    public LinkedList<Runnable> tasks = new LinkedList<>();

    public TaskRunner(String traceName, int priority) {
        this.traceName = traceName;
        this.priority = priority;
    }
}
