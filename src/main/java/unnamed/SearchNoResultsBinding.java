/*
 * Binds the views of the no-results layout. inflate adds the layout's views to the given parent
 * and then has bind look up the suggestion container under that same parent, so the parent becomes
 * the binding's root. If the container is not found, bind throws rather than return a binding with
 * a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydevex.compass.R;

/**
 * View binding of layout search_no_results (a merge layout: its views go straight into the parent
 * given to inflate).
 */
public final class SearchNoResultsBinding implements ViewBinding {
    public final View rootView;
    public final LinearLayout suggestionContainer;

    public SearchNoResultsBinding(View rootView, LinearLayout suggestionContainer) {
        this.rootView = rootView;
        this.suggestionContainer = suggestionContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SearchNoResultsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is rejected up front, since there would be nothing to inflate into or bind
        // against.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.search_no_results, parent);
        return bind(parent);
    }

    public static SearchNoResultsBinding bind(View rootView) {
        int id = R.id.suggestion_container;
        LinearLayout suggestionContainer = ViewBindings.findChildViewById(rootView, id);
        if (suggestionContainer == null) {
            // The resource name is looked up only on failure, so that the message names the
            // missing view.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new SearchNoResultsBinding(rootView, suggestionContainer);
    }
}
