/*
 * Array-backed item list in which size counts the used leading slots.
 */
package collection;

import java.util.Arrays;

public final class ItemVector {
    public Object[] items = new Object[16];
    public int size;

    public void clear() {
        // Nulls only the used slots so their items can be collected.
        Arrays.fill(items, 0, size, null);
        size = 0;
    }
}
