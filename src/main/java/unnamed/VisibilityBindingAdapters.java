package unnamed;

import android.view.View;

/**
 * Binding adapters for a view's visibility.
 */
public final class VisibilityBindingAdapters {
    private VisibilityBindingAdapters() {
    }

    /**
     * Shows the view when visible is true, else removes it from the layout (GONE).
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
