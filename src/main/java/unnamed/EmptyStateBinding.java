package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the empty_state layout, which the task screens include; its callers only hold
 * the included root.
 */
public final class EmptyStateBinding implements ViewBinding {
    public final LinearLayout rootView;

    private EmptyStateBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static EmptyStateBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new EmptyStateBinding((LinearLayout) rootView);
    }
}
