/*
 * Holds, in final fields, the executor, task store, task state and dispatcher that a dispatched
 * task reads; dispatch case 0 requires the dispatcher to be a LocalTaskStore.
 */
package app.tasks;

import java.util.concurrent.Executor;

import store.TaskStore;

import sync.Dispatcher;

public final class TaskContext {
    public final Executor executor;
    public final TaskStore callbacks;
    public final TaskState state;
    public final Dispatcher dispatcher;

    public TaskContext(Executor executor, TaskStore callbacks, TaskState state, Dispatcher dispatcher) {
        this.executor = executor;
        this.callbacks = callbacks;
        this.state = state;
        this.dispatcher = dispatcher;
    }
}
