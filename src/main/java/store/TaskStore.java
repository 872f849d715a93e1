/*
 * Collects task callbacks in a list. add is synchronized on the store, while iteration walks the
 * live list without taking that lock.
 */
package store;

import app.tasks.TaskState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

/** A task's callbacks; adding one takes the store's lock. */
public class TaskStore implements Iterable<Consumer<TaskState>> {
    private final List<Consumer<TaskState>> callbacks = new ArrayList<>();

    public synchronized void add(Consumer<TaskState> callback) {
        callbacks.add(callback);
    }

    @Override
    public Iterator<Consumer<TaskState>> iterator() {
        // Returns the list's own iterator, so an add made during iteration makes the next step of
        // that iterator throw ConcurrentModificationException.
        return callbacks.iterator();
    }
}
