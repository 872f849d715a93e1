package app.tasks;

import java.util.function.Consumer;

/** A deferred task action chosen by _type; type 3 hands the context's state to each callback. */
public final class TaskAction implements Runnable {
    public final int _type;
    public final Object _this;

    public TaskAction(int type, Object thiz) {
        this._type = type;
        this._this = thiz;
    }

    @Override
    public final void run() {
        // Other types do nothing. Callbacks run on the executor and not here, so none of them has
        // run when run() returns unless the executor runs tasks directly. Every callback gets the
        // same state object.
        if (this._type == 3) {
            TaskContext context = (TaskContext) this._this;
            for (Consumer<TaskState> callback : context.callbacks) {
                context.executor.execute(() -> callback.accept(context.state));
            }
        }
    }
}
