/*
 * Inflates a two-text merge layout into its caller's ViewGroup and binds the texts from there, so
 * the binding's root is that caller. The constructor only stores views; inflate finds them and
 * checks that each exists before building the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassTextView;

/** View binding for R.layout.view_top_location_item: one location's row: name and count (TopLocationItemView). */
public final class ViewTopLocationItemBinding implements ViewBinding {
    public final View rootView;
    public final CompassTextView titleText;
    public final CompassTextView endText;

    public ViewTopLocationItemBinding(View rootView, CompassTextView titleText, CompassTextView endText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.endText = endText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates the layout into parent (it is a merge) and binds its views from there. */
    public static ViewTopLocationItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflating a merge layout needs a parent to receive its children, so null is rejected
        // before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_top_location_item, parent);
        int id;
        id = R.id.title_text;
        // findChildViewById looks among parent's children, so inflating twice into one parent
        // binds the first copy's title.
        CompassTextView titleText = ViewBindings.findChildViewById(parent, id);
        if (titleText == null) {
            // getResourceName turns the int id into its resource name, so the message says which
            // view is missing.
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        id = R.id.end_text;
        CompassTextView endText = ViewBindings.findChildViewById(parent, id);
        if (endText == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        return new ViewTopLocationItemBinding(parent, titleText, endText);
    }
}
