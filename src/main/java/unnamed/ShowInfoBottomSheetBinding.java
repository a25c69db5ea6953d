/*
 * View binding for the info bottom sheet. inflate() builds the layout detached, and bind() looks
 * up the title header and body text and refuses a layout that lacks either. The binding holds the
 * root and both views for the caller to fill.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.HeaderComponent;

/** View binding for R.layout.show_info_bottom_sheet: the info sheet's title header and body text. */
public final class ShowInfoBottomSheetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final HeaderComponent titleView;
    public final TextView bodyView;

    private ShowInfoBottomSheetBinding(LinearLayout rootView, HeaderComponent titleView, TextView bodyView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.bodyView = bodyView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ShowInfoBottomSheetBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller attaches the root itself.
        return bind(inflater.inflate(R.layout.show_info_bottom_sheet, null, false));
    }

    public static ShowInfoBottomSheetBinding bind(View rootView) {
        HeaderComponent titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
        TextView bodyView = ViewBindings.findChildViewById(rootView, R.id.body_view);
        // Fails at bind time rather than leaving a null field for later use.
        if (titleView == null || bodyView == null) {
            throw new NullPointerException("Missing required view in show_info_bottom_sheet");
        }
        // The root must be a LinearLayout; any other root throws ClassCastException here.
        return new ShowInfoBottomSheetBinding((LinearLayout) rootView, titleView, bodyView);
    }
}
