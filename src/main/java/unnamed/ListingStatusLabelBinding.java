/*
 * Binds the merge layout's status label: bind looks for the required text view under the given
 * root and fails at once when it is absent.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import com.cydevex.uilibrary.R;

/**
 * View binding of layout listing_status_label (a merge layout: its text view sits in the label).
 */
public final class ListingStatusLabelBinding implements ViewBinding {
    public final View rootView;
    public final TextView listingIncentiveStatusLabelTextview;

    public ListingStatusLabelBinding(View rootView, TextView listingIncentiveStatusLabelTextview) {
        this.rootView = rootView;
        this.listingIncentiveStatusLabelTextview = listingIncentiveStatusLabelTextview;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ListingStatusLabelBinding bind(View rootView) {
        int id = R.id.listing_incentive_status_label_textview;
        // findChildViewById searches the children of rootView, which suits a merge layout whose
        // views are added straight into the parent.
        TextView listingIncentiveStatusLabelTextview = ViewBindings.findChildViewById(rootView, id);
        if (listingIncentiveStatusLabelTextview == null) {
            // The resource name, in the form package:id/entry, goes into the message so the
            // missing view can be identified from the crash.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ListingStatusLabelBinding(rootView, listingIncentiveStatusLabelTextview);
    }
}
