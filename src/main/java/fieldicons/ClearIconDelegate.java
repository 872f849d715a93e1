/*
 * Shows or hides a clear icon. A hidden icon is GONE, so it takes no layout space.
 */
package fieldicons;

import android.view.View;

public final class ClearIconDelegate {
    private final View icon;

    public ClearIconDelegate(View icon) {
        this.icon = icon;
    }

    public void setIconVisible(boolean visible) {
        icon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
