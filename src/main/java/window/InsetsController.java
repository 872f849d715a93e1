/*
 * Shows and hides the soft keyboard through the view's InputMethodManager. It also re-dispatches
 * the view's root window insets to that view.
 */
package window;

import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;

/** Controls the soft keyboard and window insets of a view. */
public final class InsetsController {
    /**
     * Refers to this same instance.
     */
    public final InsetsController impl = this;
    private final View view;

    public InsetsController(View view) {
        this.view = view;
    }

    public void showKeyboard() {
        view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, 0);
    }

    public void hideKeyboard() {
        view.getContext().getSystemService(InputMethodManager.class).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void refresh() {
        WindowInsets insets = view.getRootWindowInsets();
        // A view that is not attached has no root insets, so nothing is dispatched then.
        if (insets != null) {
            view.dispatchApplyWindowInsets(insets);
        }
    }
}
