/*
 * Looks up a few private Activity fields, and methods on the type of its mMainThread field, by
 * reflection, once at class load. Each handle is kept in a static field and is null when its
 * lookup throws. Callers such as RecreateCallbacks must allow for any handle being null.
 */
package recreate;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/** Reflective handles on the framework for recreating an activity, each null where missing. */
public final class RecreateHelper {
    /**
     * Handler on the main looper, for posting work to the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Field tokenField = field("mToken");
    public static final Field mainThreadField = field("mMainThread");
    /**
     * Must stay above the method lookups, because static initializers run top to bottom. When
     * mainThreadField is null this is null as well, and method() then returns null through its
     * catch.
     */
    private static final Class activityThreadClass = mainThreadField == null ? null : mainThreadField.getType();
    public static final Method performStopMethod = method("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method performStopFallbackMethod = method("performStopActivity", IBinder.class, boolean.class);
    /**
     * Looked up only when SDK_INT is exactly O or O_MR1; on any other version it is null without a
     * lookup.
     */
    public static final Method requestRelaunchMethod =
            Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
            ? method("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
                    Configuration.class, Configuration.class, boolean.class, boolean.class)
            : null;

    /**
     * Finds a field declared on Activity itself, not an inherited one, and makes it accessible.
     * Any failure, such as a missing field or refused access, yields null.
     */
    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Looks up a method declared on the main-thread type. A null type or a missing or inaccessible
     * method yields null.
     */
    private static Method method(String name, Class... parameterTypes) {
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
