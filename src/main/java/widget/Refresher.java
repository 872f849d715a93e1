/*
 * Invalidates its view so that it is redrawn on a later frame.
 */
package widget;

import android.view.View;

public final class Refresher {
    private final View view;

    public Refresher(View view) {
        this.view = view;
    }

    public void refresh() {
        view.invalidate();
    }
}
