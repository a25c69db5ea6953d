/*
 * Inflates nested_checkbox_selection_bottom_sheet with no parent and looks up its title row, list
 * and apply button once in the constructor, keeping them as public fields for the sheet's code.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.StickyButton;
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem;

/**
 * View binding for R.layout.nested_checkbox_selection_bottom_sheet: a nested check box selection
 * sheet's title row, its rows and its apply button.
 */
public final class NestedCheckboxSelectionBottomSheetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SingleLineListItem titleItem;
    public final RecyclerView recyclerView;
    public final StickyButton applyButton;

    /**
     * Uses plain findViewById with no checks, so a field is null when the layout lacks its id; the
     * root must be a LinearLayout for the cast in inflate to pass.
     */
    private NestedCheckboxSelectionBottomSheetBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.titleItem = rootView.findViewById(R.id.nested_checkbox_title_item);
        this.recyclerView = rootView.findViewById(R.id.nested_checkbox_recycler_view);
        this.applyButton = rootView.findViewById(R.id.nested_checkbox_apply_button);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The root is never attached here; the caller places it.
     */
    public static NestedCheckboxSelectionBottomSheetBinding inflate(LayoutInflater inflater) {
        return new NestedCheckboxSelectionBottomSheetBinding(
            (LinearLayout) inflater.inflate(R.layout.nested_checkbox_selection_bottom_sheet, null, false));
    }
}
