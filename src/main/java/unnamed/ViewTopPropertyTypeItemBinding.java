/*
 * Inflates a merge layout of a guideline, a progress bar and two texts into a caller's ViewGroup
 * and returns the views found there. The binding's root is the caller itself, so getRoot hands
 * back a view that may contain more than this layout. The guideline is looked up and checked like
 * the visible views, and each of the four lookups fails with the missing id's name before any
 * binding is built.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydevex.compass.R;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.Guideline;
import com.cydevex.designsystem.library.components.CompassTextView;

/** View binding for R.layout.view_top_property_type_item: one property type's bar: name, count and the progress bar its share fills (TopPropertyTypeItemView). */
public final class ViewTopPropertyTypeItemBinding implements ViewBinding {
    public final View rootView;
    public final Guideline guideline;
    public final ProgressBar progressBar;
    public final CompassTextView titleText;
    public final CompassTextView valueText;

    public ViewTopPropertyTypeItemBinding(View rootView, Guideline guideline, ProgressBar progressBar, CompassTextView titleText, CompassTextView valueText) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates the layout into parent (it is a merge) and binds its views from there. */
    public static ViewTopPropertyTypeItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Merge layouts can only be inflated into a parent, so null is rejected up front.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Appends the layout's children to parent; nothing is removed from parent first, so its
        // existing children stay in place.
        inflater.inflate(R.layout.view_top_property_type_item, parent);
        int id;
        // One id variable is reused for each lookup so the failure message after it names
        // whichever view was being sought.
        id = R.id.guideline;
        Guideline guideline = ViewBindings.findChildViewById(parent, id);
        if (guideline == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(parent, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        id = R.id.title_text;
        CompassTextView titleText = ViewBindings.findChildViewById(parent, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        id = R.id.value_text;
        CompassTextView valueText = ViewBindings.findChildViewById(parent, id);
        if (valueText == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        // Reached only when all four views were found, so no field of the result is null.
        return new ViewTopPropertyTypeItemBinding(parent, guideline, progressBar, titleText, valueText);
    }
}
