/*
 * View binding for a radio selection sheet: inflates the layout with a LinearLayout root and finds
 * its title row and list by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem;

/**
 * View binding for R.layout.radio_button_selection_bottom_sheet: a radio selection sheet's title
 * row and its rows.
 */
public final class RadioButtonSelectionBottomSheetBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    private final LinearLayout rootView;
    public final SingleLineListItem titleItem;
    public final RecyclerView recyclerView;

    /**
     * Private, so inflate is the only way to build one; the root is always a LinearLayout.
     */
    private RadioButtonSelectionBottomSheetBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.titleItem = rootView.findViewById(R.id.radio_selection_title_item);
        this.recyclerView = rootView.findViewById(R.id.radio_selection_recycler_view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static RadioButtonSelectionBottomSheetBinding inflate(LayoutInflater inflater) {
        // With no parent and no attach, inflate returns the layout's own root, which can be cast.
        // Its XML layout params are not applied until it is added to a parent.
        return new RadioButtonSelectionBottomSheetBinding(
            (LinearLayout) inflater.inflate(R.layout.radio_button_selection_bottom_sheet, null, false));
    }
}
