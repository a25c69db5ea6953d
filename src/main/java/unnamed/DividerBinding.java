package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a divider line (view_summary's dividers between its values); callers only show
 * and hide its root.
 */
public final class DividerBinding implements ViewBinding {
    public final View rootView;

    private DividerBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DividerBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new DividerBinding(rootView);
    }
}
