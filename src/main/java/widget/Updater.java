/*
 * Requests a new layout pass for its view.
 */
package widget;

import android.view.View;

public final class Updater {
    private final View view;

    public Updater(View view) {
        this.view = view;
    }

    public void update() {
        view.requestLayout();
    }
}
