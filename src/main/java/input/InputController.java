package input;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import lazy.LazyValue;

import window.InsetsController;

/** The view that takes text input, with its input method manager and insets controller. */
public final class InputController {
    public final View view;
    public final LazyValue inputMethodManager;
    public final InsetsController insetsController;

    public InputController(View view) {
        this.view = view;
        // The manager is fetched on the first getValue call, not when the controller is built.
        this.inputMethodManager = new LazyValue(() -> view.getContext().getSystemService(InputMethodManager.class));
        this.insetsController = new InsetsController(view);
    }
}
