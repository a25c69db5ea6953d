/*
 * View binding for a layout whose root is a LinearLayoutCompat holding a progress indicator.
 * inflate builds the view, and bind checks that the required child is there before wrapping it.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.cydevex.compass.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LoadMoreResultsBinding implements ViewBinding {

    public final LinearLayoutCompat rootView;

    public final CircularProgressIndicator progressBar;

    public LoadMoreResultsBinding(LinearLayoutCompat linearLayout, CircularProgressIndicator progressBar) {
        rootView = linearLayout;
        this.progressBar = progressBar;
    }

    public static LoadMoreResultsBinding bind(View view) {
        // A missing child throws NullPointerException naming the resource; a root that is not a
        // LinearLayoutCompat fails the cast below.
        CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.load_more_progress_bar);
        if (progressBar == null) {
            String missingId = view.getResources().getResourceName(R.id.load_more_progress_bar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            return new LoadMoreResultsBinding((LinearLayoutCompat) view, progressBar);
        }
    }

    public static LoadMoreResultsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflating without attaching makes the returned view the layout's own root instead of
        // parent; the view is then added to parent by hand. When attachToRoot is true, parent must
        // be non-null.
        View view = inflater.inflate(R.layout.view_load_more_results, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
