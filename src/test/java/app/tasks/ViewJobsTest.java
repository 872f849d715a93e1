/*
 * Robolectric tests for the view, widget, player and input job types, run through the shared run
 * helper. Each test sets up a target, runs one or more types and asserts the resulting view or
 * field state. Several tests also check edge cases such as a null target, a throwing task or an
 * unexpected event.
 */
package app.tasks;

import static app.tasks.TaskJobsTest.run;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import activity.*;
import analytics.AnalyticsCollector;
import android.app.Activity;
import android.content.Context;
import android.graphics.*;
import android.os.Looper;
import android.view.*;
import android.view.inputmethod.InputMethodManager;
import android.widget.*;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.e_2;
import drag.DragHelper;
import events.ListenerEvent;
import fieldicons.*;
import input.InputController;
import java.time.Duration;
import java.util.*;
import org.jellyfin.mobile.player.cast.ChromecastSession;
import org.jellyfin.mobile.player.ui.PlayerLockScreenHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import platform.ComposeHostView;
import player.*;
import runtime.ObjectRef;
import sheet.SettleRunnable;
import state.StateHolder;
import textinput.*;
import video.SphericalView;
import widget.*;

@RunWith(RobolectricTestRunner.class)
public class ViewJobsTest {
    /**
     * The Robolectric application context, used to build plain views.
     */
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void job1To4CancelSeekHideViewsAndStopScrub() {
        var ref = new ObjectRef();
        int[] calls = {0};
        // The boxed Action counts its calls, so the job must invoke it exactly once.
        ref.value = (functions.Action) () -> calls[0]++;
        run(1, ref);
        assertEquals(1, calls[0]);
        // A null target must throw NullPointerException whose message contains the name
        // $seekCancelLambda.
        var e = assertThrows(NullPointerException.class, () -> run(1, null));
        assertTrue(e.getMessage().contains("$seekCancelLambda"));
        var views = new ArrayList<>(List.of(new View(context), new View(context)));
        // Every view in the list must end up INVISIBLE.
        run(2, views);
        for (var view : views) {
            assertEquals(View.INVISIBLE, view.getVisibility());
        }
        // Type 3 only has to run on a fresh instance without throwing.
        run(3, new androidx.fragment.app.u_2());
        var bar = new DefaultTimeBar();
        bar.scrubbing = true;
        // The scrub flag must be cleared by the job.
        run(4, bar);
        assertFalse(bar.scrubbing);
    }

    /**
     * Runs type 5 over the given commands and reports whether the soft keyboard is shown
     * afterward. The command queue must be emptied and the pending update cleared.
     */
    boolean keyboardAfter(TextInputCommand... commands) {
        var service = new TextInputService(new InputController(new View(context)));
        // A no-op pending update that the job is expected to clear.
        service.pendingUpdate = () -> { };
        // The array is filled directly, so size has to be set to match it.
        service.commands.items = commands;
        service.commands.size = commands.length;
        run(5, service);
        assertEquals(0, service.commands.size);
        assertNull(service.pendingUpdate);
        // Robolectric's InputMethodManager shadow records whether the soft input is currently
        // visible.
        return shadowOf(context.getSystemService(InputMethodManager.class)).isSoftInputVisible();
    }

    @Test
    public void job5AppliesKeyboardCommands() {
        // StartInput alone leaves the keyboard shown.
        assertTrue(keyboardAfter(TextInputCommand.StartInput));
        // ShowKeyboard then HideKeyboard must end with the keyboard hidden.
        assertFalse(keyboardAfter(TextInputCommand.ShowKeyboard, TextInputCommand.HideKeyboard));
        // StopInput before ShowKeyboard must still end with the keyboard hidden.
        assertFalse(keyboardAfter(TextInputCommand.StopInput, TextInputCommand.ShowKeyboard));
    }

    @Test
    public void job6SendsReleasedThenReleasesListeners() {
        var collector = new AnalyticsCollector();
        List<ListenerEvent> got = new ArrayList<>();
        // The same collector is registered twice, so a single send adds two entries.
        collector.listeners.add(got::add);
        collector.listeners.add(got::add);
        run(6, collector);
        assertEquals(2, got.size());
        for (var event : got) {
            // Each listener gets one event of type 6, whose time is the one stored under key 1028.
            assertEquals(6, event.type);
            assertSame(collector.eventTimes.get(1028), event.eventTime);
        }
        // Sending again after the job reaches nobody, which proves the listeners were released.
        collector.listeners.send(got.get(0));
        assertEquals(2, got.size());
    }

    @Test
    public void job7ReleasesSurface() {
        var view = new SphericalView();
        var player = new VideoPlayer();
        view.listeners.add(new SurfaceListener(player));
        // Texture name 0 is enough under Robolectric to build a Surface for the player.
        view.surfaceTexture = new SurfaceTexture(0);
        player.surface = new Surface(view.surfaceTexture);
        // With view.surface still null, the job must leave the player's surface in place.
        run(7, view);
        assertNotNull(player.surface);
        // Once the view's surface is the player's surface, the job has something to release.
        var surface = view.surface = player.surface;
        run(7, view);
        // The player's surface must be cleared and the surface itself released.
        assertFalse(player.surface != null || surface.isValid());
        // The view must drop both its surface and its texture.
        assertFalse(view.surface != null || view.surfaceTexture != null);
    }

    @Test
    public void job8SettlesSideSheet() {
        var behavior = new SideSheetBehavior();
        behavior.h = 2;
        var settle = new SettleRunnable(behavior);
        settle.targetState = 3;
        // With no drag helper on the behavior, the target state 3 is applied at once.
        run(8, settle);
        assertEquals(3, behavior.h);
        var sheet = new View(context);
        // Gives the sheet a left edge of 0, so the scroll to 300 has distance to cover.
        sheet.layout(0, 0, 10, 10);
        behavior.i = new DragHelper(sheet);
        // Starts a scroll toward 300, so the sheet is still settling when the job runs.
        behavior.i.settleTo(300);
        behavior.h = 2;
        settle.targetState = 4;
        run(8, settle);
        // While the sheet is still settling, the state must not change yet.
        assertEquals(2, behavior.h);
        // Two seconds of main-looper time let frame callbacks finish the scroll. Then state 4 is
        // applied and the sheet sits at left 300.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(4, behavior.h);
        assertEquals(300, sheet.getLeft());
    }

    @Test
    public void job9To12FlushRedrawClearAndRelayout() {
        var holder = new StateHolder();
        holder.pending = "new";
        // The pending value must move into value and the pending slot must be emptied.
        run(9, holder);
        assertEquals("new", holder.value);
        assertNull(holder.pending);
        var view = new View(context);
        view.layout(0, 0, 10, 10);
        // Drawing clears the dirty flag, so isDirty afterward reflects only the refresh.
        view.draw(new Canvas());
        run(10, new Refresher(view));
        assertTrue(view.isDirty());
        var selection = new Selection();
        run(11, selection);
        // The job must set the index to -1.
        assertEquals(-1, selection.selectedIndex);
        run(12, new Updater(view));
        // The updater's requestLayout must leave a layout pending.
        assertTrue(view.isLayoutRequested());
    }

    @Test
    public void job15To17And22UpdateTextFields() {
        var icon = new View(context);
        // Starting from GONE shows that the job made the clear icon visible.
        icon.setVisibility(View.GONE);
        run(15, new ClearIconDelegate(icon));
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.setActivated(true);
        var dropdown = new DropdownIconDelegate(new AutoCompleteTextView(context), icon);
        dropdown.popupShowing = true;
        run(16, dropdown);
        // The job must both deactivate the icon and clear popupShowing.
        assertFalse(icon.isActivated() || dropdown.popupShowing);
        var layout = new TextInputLayout(new EditText(context));
        // Laying out x first means isLayoutRequested afterward must come from the job.
        layout.x.layout(0, 0, 10, 10);
        run(17, layout);
        assertTrue(layout.x.isLayoutRequested());
        var input = new EditText(context);
        // Running type 22 on an e_2 built around the input must give the input focus.
        run(22, new e_2(input));
        assertTrue(input.isFocused());
    }

    @Test
    public void job23And24RunPendingWork() {
        var holder = new PendingRunnableHolder();
        List<Integer> order = new ArrayList<>();
        holder.pending = () -> order.add(0);
        // The pending runnable runs and the slot is then emptied.
        run(23, holder);
        assertNull(holder.pending);
        Runnable throwing = () -> { throw new IllegalStateException(); };
        holder.pending = throwing;
        // A throwing runnable propagates out of the job.
        assertThrows(IllegalStateException.class, () -> run(23, holder));
        // After that failure the same runnable is still in the slot.
        assertSame(throwing, holder.pending);
        var host = new ActivityHost();
        host.deferred.add(() -> order.add(1));
        host.deferred.add(() -> order.add(2));
        run(24, host);
        // The deferred list drains in insertion order after the earlier pending runnable, giving
        // 0, 1, 2.
        assertEquals(List.of(0, 1, 2), order);
        assertTrue(host.deferred.isEmpty());
    }

    @Test
    public void job26And27TimeOutCastAndHideUnlock() {
        var waiting = new ChromecastSession();
        var connected = new ChromecastSession();
        connected.connected = true;
        run(26, waiting);
        run(26, connected);
        // The timeout ends only the session that has not connected.
        assertTrue(waiting.ended && !connected.ended);
        var unlock = new View(context);
        run(27, new PlayerLockScreenHelper(unlock));
        // The unlock button must end up GONE.
        assertEquals(View.GONE, unlock.getVisibility());
    }

    @Test
    public void job28And29ApplyInsetsAndHoverExit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        var view = new ComposeHostView(activity);
        activity.setContentView(view);
        // Idling lets the activity attach the view, so root insets exist before the job runs.
        shadowOf(Looper.getMainLooper()).idle();
        List<Object> seen = new ArrayList<>();
        // The listener records each dispatch and returns the insets, since add always returns
        // true.
        view.setOnApplyWindowInsetsListener((v, insets) -> seen.add(insets) ? insets : null);
        // Exactly one insets dispatch must reach the view.
        run(28, new window.InsetsController(view));
        assertEquals(1, seen.size());
        view.setOnHoverListener((v, event) -> seen.add(event));
        view.hoverExitScheduled = true;
        view.lastHoverEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_EXIT, 0, 0, 0);
        // With a hover exit scheduled, the job must clear the flag and pass the stored exit event
        // to the hover listener.
        run(29, view);
        assertFalse(view.hoverExitScheduled);
        assertEquals(2, seen.size());
        view.lastHoverEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 0, 0, 0);
        // A stored event that is not a hover exit must make the job throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> run(29, view));
    }
}
