/*
 * Holds one selected index, which starts at zero.
 */
package widget;

public final class Selection {
    public int selectedIndex;
}
