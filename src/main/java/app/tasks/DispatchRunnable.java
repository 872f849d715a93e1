/*
 * Runs one of many small deferred actions, chosen by an integer type code fixed at construction,
 * against a target object whose type depends on that code. Each branch casts the target to the
 * type it expects, so a code paired with the wrong object fails with ClassCastException only when
 * run() executes. Some branches are one-line calls; others carry real logic: folding queued
 * keyboard commands, releasing video surfaces, settling a side sheet, running a queued task at a
 * mapped thread priority, recreating an activity, and counting a shared task down under its lock.
 * Codes not matched by a case fall to the default branch, which treats the target as a
 * ComposeHostView.
 */
package app.tasks;

import activity.ActivityHost;
import activity.PendingRunnableHolder;

import analytics.AnalyticsCollector;
import analytics.EventTime;

import android.app.Activity;
import android.app.Application;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.u_2;
import androidx.lifecycle.L_2;
import androidx.lifecycle.n_2;
import androidx.lifecycle.z_2;

import casts.Casts;

import collection.ItemVector;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.e_2;

import countdown.CountdownTask;

import drag.DragHelper;

import events.ListenerEvent;

import fieldicons.ClearIconDelegate;
import fieldicons.DropdownIconDelegate;

import functions.Action;

import handlers.PairRunnable;

import input.InputController;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import org.chromium.base.TraceEvent;
import org.chromium.net.impl.CronetUrlRequest;
import org.jellyfin.mobile.player.cast.ChromecastSession;
import org.jellyfin.mobile.player.ui.PlayerLockScreenHelper;

import platform.ComposeHostView;

import player.SurfaceListener;

import recreate.RecreateCallbacks;
import recreate.RecreateHelper;

import requests.Completer;
import requests.PendingRequest;
import requests.RequestCallback;

import runtime.Checks;
import runtime.ObjectRef;

import scheduler.TaskRunner;

import sheet.SettleRunnable;

import state.StateHolder;

import store.LocalTaskStore;

import textinput.TextInputCommand;
import textinput.TextInputService;

import transition.TransitionUtils;

import video.SphericalView;

import widget.Refresher;
import widget.Selection;
import widget.Updater;

import window.InsetsController;

/**
 * One instance stands for one deferred call, so it can be posted to a handler or executor like any
 * Runnable.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the switch branch in run(); it must agree with the runtime type of the target.
     */
    public final int _type;
    /**
     * Target of the action, cast in run() to the type that the chosen branch needs.
     */
    public final Object _this;

    public DispatchRunnable(int type, Object thiz) {
        this._type = type;
        this._this = thiz;
    }

    /**
     * Counts the shared task down under its own lock, so concurrent runs each take exactly one
     * unit and see the result of the previous decrement.
     */
    private void countDown() {
        CountdownTask task = (CountdownTask) this._this;
        synchronized (task.lock) {
            if (!task.cancelled) {
                // Reaching exactly zero completes the task, while going below zero fails it: with
                // remaining at 1 this call drops it to 0 and completes, and a further uncancelled
                // run would drop it to -1 and fail with IllegalStateException.
                long remaining = task.remaining -= 1L;
                if (remaining <= 0L) {
                    if (remaining < 0L) {
                        task.fail(new IllegalStateException());
                    } else {
                        task.complete();
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (this._type) {
            case 0: {
                TaskContext context = (TaskContext) this._this;
                // Wraps the context in a type-3 action and runs it through the store's locked
                // entry point, so the context's dispatcher must be a LocalTaskStore or the cast
                // fails.
                TaskAction action = new TaskAction(3, context);
                ((LocalTaskStore) context.dispatcher).runLocked(action);
                return;
            }
            case 1: {
                ObjectRef ref = (ObjectRef) this._this;
                Checks.checkParameterNotNull(ref, "$seekCancelLambda");
                // The cancel action is read from the shared reference when this runs, not when it
                // was posted, so whatever was stored or cleared in between decides what happens;
                // null means nothing to cancel.
                Action cancel = (Action) ref.value;
                if (cancel != null) {
                    cancel.invoke();
                }
                return;
            }
            case 2: {
                ArrayList views = (ArrayList) this._this;
                Checks.checkParameterNotNull(views, "$transitioningViews");
                TransitionUtils.setVisibility(views, View.INVISIBLE);
                return;
            }
            case 3: {
                Iterator iterator = ((u_2) this._this).m.iterator();
                if (iterator.hasNext()) {
                    Casts.cast(iterator.next());
                    throw null;
                }
                return;
            }
            case 4: {
                ((DefaultTimeBar) this._this).d(false);
                return;
            }
            case 5: {
                // Apply the queued keyboard commands in order
                TextInputService service = (TextInputService) this._this;
                // The pending-update marker is cleared before the queue is read, so commands
                // queued after this point are handled by a later pass rather than this one.
                service.pendingUpdate = null;
                ItemVector commands = service.commands;
                int size = commands.size;
                Boolean startInput = null;
                Boolean showKeyboard;
                if (size > 0) {
                    Object[] items = commands.items;
                    showKeyboard = null;
                    int index = 0;
                    do {
                        TextInputCommand command = (TextInputCommand) items[index];
                        // Folds the whole queue into two tri-state results: ordinal 0 sets both
                        // values to TRUE, ordinal 1 sets both to FALSE, and ordinals 2 and 3
                        // change only showKeyboard. For example, the sequence [0, 1] ends with
                        // both values FALSE, which hides the keyboard and then restarts input.
                        int ordinal = command.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                // Once startInput is FALSE, later show or hide commands are
                                // ignored; for example, [1, 2] leaves showKeyboard FALSE from the
                                // first command. Any other ordinal is skipped.
                                if (ordinal != 2 && ordinal != 3 || Checks.areEqual(startInput, Boolean.FALSE)) {
                                    continue;
                                }
                                showKeyboard = command == TextInputCommand.ShowKeyboard;
                                continue;
                            }
                            showKeyboard = Boolean.FALSE;
                        } else {
                            showKeyboard = Boolean.TRUE;
                        }
                        startInput = showKeyboard;
                    } while (++index < size);
                } else {
                    showKeyboard = null;
                }
                // The queue is emptied whether or not anything was applied, so each command takes
                // effect at most once.
                commands.clear();
                // The order depends on the result: a TRUE start restarts input before the keyboard
                // is shown or hidden, and a FALSE one restarts it only afterwards.
                boolean restartFirst = Checks.areEqual(startInput, Boolean.TRUE);
                InputController controller = service.inputController;
                if (restartFirst) {
                    ((InputMethodManager) controller.inputMethodManager.getValue()).restartInput(controller.view);
                }
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        controller.insetsController.impl.showKeyboard();
                    } else {
                        controller.insetsController.impl.hideKeyboard();
                    }
                }
                if (Checks.areEqual(startInput, Boolean.FALSE)) {
                    ((InputMethodManager) controller.inputMethodManager.getValue()).restartInput(controller.view);
                }
                return;
            }
            case 6: {
                AnalyticsCollector collector = (AnalyticsCollector) this._this;
                EventTime eventTime = collector.currentEventTime();
                // The event is sent before the listener set is released, so current listeners
                // still receive it.
                collector.sendEvent(eventTime, 1028, new ListenerEvent(eventTime, 6));
                collector.listeners.release();
                return;
            }
            case 7: {
                SphericalView view = (SphericalView) this._this;
                Surface surface = view.surface;
                if (surface != null) {
                    // Every listener's player is detached from the surface before the texture and
                    // surface are released, so none is left holding a released surface.
                    for (SurfaceListener listener : view.listeners) {
                        listener.player.setVideoSurface(null);
                    }
                }
                SurfaceTexture texture = view.surfaceTexture;
                if (texture != null) {
                    texture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Clearing both fields makes a repeated run a no-op, because the null checks above
                // then skip every step.
                view.surfaceTexture = null;
                view.surface = null;
                return;
            }
            case 8: {
                SettleRunnable settle = (SettleRunnable) this._this;
                // The scheduled flag is cleared first, so settleTo can schedule the next settle
                // step.
                settle.scheduled = false;
                SideSheetBehavior behavior = settle.behavior;
                DragHelper dragHelper = behavior.i;
                // While the drag helper keeps settling, the same target is passed on again. With
                // no helper, or once settling ends, the target goes to r only when the behavior's
                // h field equals 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settle.settleTo(settle.targetState);
                } else if (behavior.h == 2) {
                    behavior.r(settle.targetState);
                }
                return;
            }
            case 9:
                StateHolder.flush((StateHolder) this._this);
                return;
            case 10:
                ((Refresher) this._this).refresh();
                return;
            case 11:
                ((Selection) this._this).selectedIndex = -1;
                return;
            case 12:
                ((Updater) this._this).update();
                return;
            case 13: {
                PendingRequest request = (PendingRequest) this._this;
                // The finished flag makes the callback, removal and marking happen once, even if
                // this runnable is posted twice.
                if (!request.finished) {
                    RequestCallback callback = request.callback;
                    if (callback != null) {
                        callback.onResult(request.result);
                    }
                    // The request leaves its owner's pending collection only after its callback
                    // has returned.
                    request.owner.pending.remove(request);
                    request.finished = true;
                }
                return;
            }
            case 14:
                ((Completer) this._this).complete(null);
                return;
            case 15:
                ((ClearIconDelegate) this._this).setIconVisible(true);
                return;
            case 16: {
                DropdownIconDelegate delegate = (DropdownIconDelegate) this._this;
                // The popup state is sampled once and used for both the icon and the stored flag,
                // so the two cannot disagree.
                boolean popupShowing = delegate.autoCompleteView.isPopupShowing();
                delegate.updateIcon(popupShowing);
                delegate.popupShowing = popupShowing;
                return;
            }
            case 17:
                ((TextInputLayout) this._this).x.requestLayout();
                return;
            case 18: {
                TaskRunner runner = (TaskRunner) this._this;
                try (TraceEvent traceEvent = TraceEvent.a(runner.traceName)) {
                    Runnable task;
                    // Only the poll happens under the runner's lock; the task runs outside it, so
                    // other threads can enqueue while it executes. A null task list ends the run
                    // with nothing executed, and the trace event still closes.
                    synchronized (runner.lock) {
                        LinkedList<Runnable> tasks = runner.tasks;
                        if (tasks == null) {
                            return;
                        }
                        task = tasks.poll();
                    }
                    int priority = runner.priority;
                    // Maps runner priority pairs to Android thread priorities: 0–1 to background,
                    // 2–3 to default, 4–5 to -1; any other value leaves the thread priority
                    // unchanged.
                    if (priority == 0 || priority == 1) {
                        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    } else if (priority == 2 || priority == 3) {
                        Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
                    } else if (priority == 4 || priority == 5) {
                        Process.setThreadPriority(-1);
                    }
                    // The thread priority set above stays in effect after the task returns, for
                    // whatever this thread runs next.
                    task.run();
                }
                return;
            }
            case 19: {
                L_2 owner = (L_2) this._this;
                Checks.checkParameterNotNull(owner, "this$0");
                int resumed = owner.v;
                z_2 registry = owner.z;
                // ON_PAUSE is dispatched and w set before the stop check, so a single run can emit
                // both ON_PAUSE and ON_STOP when u is also zero.
                if (resumed == 0) {
                    owner.w = true;
                    registry.f(n_2.ON_PAUSE);
                }
                if (owner.u == 0 && owner.w) {
                    registry.f(n_2.ON_STOP);
                    owner.x = true;
                }
                return;
            }
            case 20: {
                Activity activity = (Activity) this._this;
                // A finishing activity is left alone, and from Android P onward the framework
                // recreate is used directly.
                if (activity.isFinishing()) return;
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= Build.VERSION_CODES.P) {
                    activity.recreate();
                    return;
                }
                boolean isApi26Or27 = sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1;
                Method requestRelaunch = RecreateHelper.requestRelaunchMethod;
                // The reflective path needs the relaunch method on API 26 and 27, and a
                // perform-stop method on every level. For example, on API 27 with no relaunch
                // method, control skips to the plain recreate at the end.
                if ((!isApi26Or27 || requestRelaunch != null)
                        && (RecreateHelper.performStopMethod != null || RecreateHelper.performStopFallbackMethod != null)) {
                    try {
                        // A null token or activity thread falls through to the plain recreate
                        // below, as does any exception thrown while reading them.
                        Object token = RecreateHelper.tokenField.get(activity);
                        if (token != null) {
                            Object activityThread = RecreateHelper.mainThreadField.get(activity);
                            if (activityThread != null) {
                                Application application = activity.getApplication();
                                // The callbacks are registered and the token runnable is posted
                                // before the relaunch or recreate, so they are in place when it
                                // happens.
                                RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                application.registerActivityLifecycleCallbacks(callbacks);
                                Handler handler = RecreateHelper.mainHandler;
                                handler.post(new PairRunnable(callbacks, 7, token));
                                try {
                                    if (isApi26Or27) {
                                        requestRelaunch.invoke(activityThread, new Object[]{token, null, null, 0, false, null, null, false, false});
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    // Posted in a finally block, so it is queued even if the
                                    // relaunch throws. In that case the catch then sends control
                                    // on to the plain recreate.
                                    handler.post(new PairRunnable(application, 8, callbacks));
                                }
                                return;
                            }
                        }
                    } catch (Throwable throwable) {
                        // fall back to a plain recreate below
                    }
                }
                activity.recreate();
                return;
            }
            case 21:
                ((CronetUrlRequest) this._this).r.d.decrementAndGet();
                return;
            case 22:
                ((e_2) this._this).m();
                return;
            case 23: {
                PendingRunnableHolder holder = (PendingRunnableHolder) this._this;
                Checks.checkParameterNotNull(holder, "this$0");
                // The holder is cleared only after the runnable returns, so an exception leaves it
                // pending.
                Runnable runnable = holder.pending;
                if (runnable != null) {
                    runnable.run();
                    holder.pending = null;
                }
                return;
            }
            case 24:
                ActivityHost.runDeferred((ActivityHost) this._this);
                return;
            case 25:
                countDown();
                return;
            case 26:
                ChromecastSession.runDelayed((ChromecastSession) this._this);
                return;
            case 27:
                PlayerLockScreenHelper.runDelayed((PlayerLockScreenHelper) this._this);
                return;
            case 28:
                ((InsetsController) this._this).refresh();
                return;
            // The hover-exit flag is cleared before the check, so a failure here still leaves no
            // exit marked as scheduled.
            default: {
                ComposeHostView view = (ComposeHostView) this._this;
                view.hoverExitScheduled = false;
                MotionEvent event = view.lastHoverEvent;
                Checks.checkNotNull(event);
                // Any stored event other than a hover exit means the pending exit was replaced,
                // which is treated as a broken state.
                if (event.getActionMasked() != MotionEvent.ACTION_HOVER_EXIT) {
                    throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.");
                }
                // Only a stored ACTION_HOVER_EXIT reaches this point, and it is dispatched as the
                // deferred exit.
                view.dispatchMotionEvent(event);
                return;
            }
        }
    }
}
