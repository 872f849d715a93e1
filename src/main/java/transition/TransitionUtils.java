/*
 * Sets one visibility value on every element of a raw list. An element that is not a View throws
 * ClassCastException.
 */
package transition;

import android.view.View;

import java.util.ArrayList;

public final class TransitionUtils {
    public static void setVisibility(ArrayList views, int visibility) {
        for (Object view : views) {
            ((View) view).setVisibility(visibility);
        }
    }
}
