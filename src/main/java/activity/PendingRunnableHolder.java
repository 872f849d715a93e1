/*
 * A single slot for a runnable that is waiting to run.
 */
package activity;

public final class PendingRunnableHolder {
    public Runnable pending;
}
