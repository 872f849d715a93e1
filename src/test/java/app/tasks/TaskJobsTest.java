/*
 * Robolectric tests that build a DispatchRunnable from a type number and a target, run it, and
 * check the target's state afterward. They cover the task callback, request delivery, countdown,
 * task runner, w/x flag (L_2), recreate and network request types.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Process;
import androidx.lifecycle.L_2;
import androidx.lifecycle.z_2;
import countdown.CountdownTask;
import java.util.*;
import java.util.concurrent.ExecutionException;
import org.chromium.net.impl.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import requests.*;
import scheduler.TaskRunner;
import store.LocalTaskStore;

@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {
    /**
     * Shared with ViewJobsTest through a static import. It builds a job and runs it at once on the
     * calling thread.
     */
    static void run(int type, Object target) {
        new DispatchRunnable(type, target).run();
    }

    @Test
    public void job0HandsStateToCallbacksThroughExecutor() {
        var store = new LocalTaskStore();
        List<Object> got = new ArrayList<>();
        store.add(s -> got.add(s.result));
        store.add(s -> got.add(s.result));
        List<Runnable> queued = new ArrayList<>();
        // queued::add is the executor, so the job can only hand work to it; the store is passed in
        // two argument positions.
        run(0, new TaskContext(queued::add, store, new TaskState("r"), store));
        // Nothing reaches the callbacks until the queued runnables run, which proves delivery goes
        // through the executor.
        assertTrue(got.isEmpty());
        queued.forEach(Runnable::run);
        // Each of the two callbacks receives the state's result once.
        assertEquals(List.of("r", "r"), got);
    }

    @Test
    public void job13And14DeliverOnce() {
        var queue = new RequestQueue();
        List<Object> got = new ArrayList<>();
        var job = new DispatchRunnable(13, new PendingRequest(queue, got::add, "r"));
        job.run();
        // A second run of the same job must not deliver again.
        job.run();
        assertEquals(List.of("r"), got);
        // After delivery the request must no longer be in its queue's pending set.
        assertTrue(queue.pending.isEmpty());
        var completer = new Completer();
        run(14, completer);
        // getNow returns the fallback 1 while the future is incomplete, so null proves it was
        // completed with null.
        assertNull(completer.future.getNow(1));
    }

    @Test
    public void job25CountsDown() {
        var task = new CountdownTask(2);
        // A count of 2 needs two runs. Going from 2 to 1 leaves the future pending, and from 1 to
        // 0 completes it normally.
        run(25, task);
        assertFalse(task.future.isDone());
        run(25, task);
        assertTrue(task.future.isDone() && !task.future.isCompletedExceptionally());
        var zero = new CountdownTask(0);
        // A count that is already zero must fail the future with IllegalStateException.
        run(25, zero);
        var e = assertThrows(ExecutionException.class, zero.future::get);
        assertTrue(e.getCause() instanceof IllegalStateException);
        var cancelled = new CountdownTask(1);
        cancelled.cancelled = true;
        // A cancelled task must keep its count, here still 1.
        run(25, cancelled);
        assertEquals(1, cancelled.remaining);
    }

    @Test
    public void job18RunsTasksInOrderAtMappedPriority() {
        var runner = new TaskRunner("t", 0);
        List<Integer> order = new ArrayList<>();
        runner.tasks.add(() -> order.add(1));
        runner.tasks.add(() -> order.add(2));
        // Each run takes one task from the head of the list, so two runs record 1 and then 2.
        run(18, runner);
        run(18, runner);
        assertEquals(List.of(1, 2), order);
        // A runner priority of 0 is expected to leave the running thread at priority 10.
        assertEquals(10, Process.getThreadPriority(Process.myTid()));
        runner.tasks = null;
        // With tasks null, the job must return without throwing.
        run(18, runner);
    }

    @Test
    public void job19SendsPauseAndStop() {
        var idle = new L_2();
        // With no field set, the job is expected to set both w and x and leave z's state at
        // CREATED.
        run(19, idle);
        assertTrue(idle.w && idle.x);
        assertEquals(z_2.State.CREATED, idle.z.state);
        var resumed = new L_2();
        resumed.v = 1;
        // With v set to 1, neither w nor x may be set.
        run(19, resumed);
        assertFalse(resumed.w || resumed.x);
        var started = new L_2();
        started.u = 1;
        // With u set to 1, only w may be set.
        run(19, started);
        assertTrue(started.w && !started.x);
    }

    @Test
    public void job20RecreatesUnlessFinishing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Activity finishing = Robolectric.buildActivity(Activity.class).setup().get();
        finishing.finish();
        run(20, activity);
        run(20, finishing);
        // Idling the main looper runs the posted work, so only the activity that is not finishing
        // ends up destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isDestroyed());
        assertFalse(finishing.isDestroyed());
    }

    @Test
    public void job21CountsRequestOut() {
        var context = new CronetUrlRequestContext();
        new CronetUrlRequest(context);
        // Two requests share one context, and only the second is passed to the job. Afterward the
        // context's d must read 1.
        run(21, new CronetUrlRequest(context));
        assertEquals(1, context.d.get());
    }
}
