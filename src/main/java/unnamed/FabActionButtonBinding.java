/*
 * Binds the fab_action_button merge layout. inflate puts the layout's views straight into the
 * given parent, then bind finds the icon and the text under that parent by id. The parent becomes
 * the root, since a merge layout has no root view of its own.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydevex.uilibrary.R;

/**
 * View binding of layout fab_action_button (a merge layout: its views go into the parent).
 */
public final class FabActionButtonBinding implements ViewBinding {
    public final View rootView;
    public final ImageView fabIcon;
    public final TextView fabRectangleText;

    public FabActionButtonBinding(View rootView, ImageView fabIcon, TextView fabRectangleText) {
        this.rootView = rootView;
        this.fabIcon = fabIcon;
        this.fabRectangleText = fabRectangleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FabActionButtonBinding bind(View rootView) {
        int id;
        // The labeled block sends each failed lookup to one shared error path. The id variable
        // holds the last id tried, so the thrown message names the first missing view.
        missingId:
        {
            id = R.id.fab_icon;
            ImageView fabIcon = ViewBindings.findChildViewById(rootView, id);
            if (fabIcon == null) {
                break missingId;
            }

            id = R.id.fab_rectangle_text;
            TextView fabRectangleText = ViewBindings.findChildViewById(rootView, id);
            if (fabRectangleText == null) {
                break missingId;
            }

            return new FabActionButtonBinding(rootView, fabIcon, fabRectangleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FabActionButtonBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // A merge layout cannot be inflated without a parent, so a null root fails here instead of
        // inside the inflater.
        if (root == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.fab_action_button, root);
        return FabActionButtonBinding.bind(root);
    }
}
