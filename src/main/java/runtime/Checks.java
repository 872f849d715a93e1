/*
 * Null checks that throw NullPointerException, the first one with the parameter name as its
 * message, plus a null-safe equality test.
 */
package runtime;

public final class Checks {
    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static boolean areEqual(Object a, Object b) {
        // Two nulls are equal, and a null never equals a non-null value.
        return a == null ? b == null : a.equals(b);
    }
}
