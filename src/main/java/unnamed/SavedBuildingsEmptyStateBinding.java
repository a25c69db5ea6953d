/*
 * Holds the empty-state layout's root and its button. The static bind factory gets them once from
 * an already inflated view, so callers read the fields instead of looking the views up again.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the saved_buildings_empty_state layout, which fragment_saved_buildings includes:
 * its message and the button that leads to search.
 */
public final class SavedBuildingsEmptyStateBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button primaryButton;

    private SavedBuildingsEmptyStateBinding(LinearLayout rootView, Button primaryButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws on a null view. The root must be a LinearLayout or the cast fails, and primaryButton
     * is null if no view has that id.
     */
    public static SavedBuildingsEmptyStateBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SavedBuildingsEmptyStateBinding((LinearLayout) rootView, rootView.findViewById(R.id.primary_button));
    }
}
