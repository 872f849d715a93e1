/*
 * Pairs a remaining count, a cancel flag and a lock with a future. complete and fail settle that
 * future, and once it is settled any later call leaves it unchanged.
 */
package countdown;

import java.util.concurrent.CompletableFuture;

/** A task that settles once its remaining count reaches zero. */
public final class CountdownTask {
    public final Object lock = new Object();
    public final CompletableFuture<Void> future = new CompletableFuture<>();
    public boolean cancelled;
    public long remaining;

    public CountdownTask(long count) {
        this.remaining = count;
    }

    public void complete() {
        future.complete(null);
    }

    public void fail(Exception e) {
        future.completeExceptionally(e);
    }
}
