/*
 * Immutable task result that is handed to each task callback.
 */
package app.tasks;

public final class TaskState {
    public final Object result;

    public TaskState(Object result) {
        this.result = result;
    }
}
