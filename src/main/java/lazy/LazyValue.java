/*
 * Computes its value on the first getValue call and returns that same value afterward.
 */
package lazy;

import java.util.function.Supplier;

public final class LazyValue {
    private Supplier<Object> initializer;
    private Object value;

    public LazyValue(Supplier<Object> initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        if (initializer != null) {
            value = initializer.get();
            // Dropping the supplier marks the value as computed, even when it is null.
            initializer = null;
        }
        return value;
    }
}
