/*
 * Holds an auto-complete view, its dropdown icon and the last recorded popup state.
 */
package fieldicons;

import android.view.View;
import android.widget.AutoCompleteTextView;

/** Keeps a dropdown icon's state in step with its popup. */
public final class DropdownIconDelegate {
    public final AutoCompleteTextView autoCompleteView;
    public boolean popupShowing;
    private final View icon;

    public DropdownIconDelegate(AutoCompleteTextView autoCompleteView, View icon) {
        this.autoCompleteView = autoCompleteView;
        this.icon = icon;
    }

    public void updateIcon(boolean showing) {
        // The icon is touched only when the state differs from the recorded one. This method does
        // not change popupShowing itself.
        if (showing != popupShowing) {
            icon.setActivated(showing);
        }
    }
}
