/*
 * Unchecked generic cast: a wrong target type fails only later, where the result is used.
 */
package casts;

public final class Casts {
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object value) {
        return (T) value;
    }
}
