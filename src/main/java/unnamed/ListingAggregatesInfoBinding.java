/*
 * Holds six views of a merge layout that is inflated straight into a caller's parent, and that
 * parent becomes the root. inflate adds the layout's views to parent, then finds each required
 * view under parent by id in a fixed order. If a view cannot be found, it throws a
 * NullPointerException naming the id of the first one absent. The binding is built only once all
 * six have been found, and its public final fields are set once in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassTextView;
import com.cydevex.designsystem.library.components.badges.SolidBadge;

/** View binding for R.layout.view_listing_aggregates_info: the badge, prices and days on market of a ListingAggregatesInfoView. */
public final class ListingAggregatesInfoBinding implements ViewBinding {
    /**
     * This is the parent passed to inflate, not a view from the layout itself. getRoot returns it.
     */
    public final View rootView;
    public final SolidBadge sbBadge;
    public final CompassTextView ctvAvgPrice;
    public final CompassTextView ctvTitle;
    public final CompassTextView ctvDaysOnMarket;
    public final CompassTextView ctvAvgPriceChange;
    public final CompassTextView ctvAvgPriceChangeLabel;

    public ListingAggregatesInfoBinding(View rootView, SolidBadge sbBadge, CompassTextView ctvAvgPrice, CompassTextView ctvTitle, CompassTextView ctvDaysOnMarket, CompassTextView ctvAvgPriceChange, CompassTextView ctvAvgPriceChangeLabel) {
        this.rootView = rootView;
        this.sbBadge = sbBadge;
        this.ctvAvgPrice = ctvAvgPrice;
        this.ctvTitle = ctvTitle;
        this.ctvDaysOnMarket = ctvDaysOnMarket;
        this.ctvAvgPriceChange = ctvAvgPriceChange;
        this.ctvAvgPriceChangeLabel = ctvAvgPriceChangeLabel;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates the layout into parent (it is a merge) and binds its views from there. */
    public static ListingAggregatesInfoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout has no root of its own and must attach to a parent, so null is refused
        // before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, LayoutInflater adds the layout's views directly
        // to parent, which a merge layout requires.
        inflater.inflate(R.layout.view_listing_aggregates_info, parent);
        // One variable is reused for every lookup, so each error message can name the id that was
        // being searched.
        int id;
        id = R.id.sb_badge;
        // findChildViewById looks through parent's children and their descendants, but not parent
        // itself.
        SolidBadge sbBadge = ViewBindings.findChildViewById(parent, id);
        if (sbBadge == null) {
            // getResourceName turns the int id into its full resource name, so the message names
            // the view by its layout id rather than a number.
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        id = R.id.ctv_avg_price;
        CompassTextView ctvAvgPrice = ViewBindings.findChildViewById(parent, id);
        if (ctvAvgPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        id = R.id.ctv_title;
        CompassTextView ctvTitle = ViewBindings.findChildViewById(parent, id);
        if (ctvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        id = R.id.ctv_days_on_market;
        CompassTextView ctvDaysOnMarket = ViewBindings.findChildViewById(parent, id);
        if (ctvDaysOnMarket == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        id = R.id.ctv_avg_price_change;
        CompassTextView ctvAvgPriceChange = ViewBindings.findChildViewById(parent, id);
        if (ctvAvgPriceChange == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        id = R.id.ctv_avg_price_change_label;
        CompassTextView ctvAvgPriceChangeLabel = ViewBindings.findChildViewById(parent, id);
        if (ctvAvgPriceChangeLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        // parent is passed as the root view, because the merge leaves no separate layout root.
        return new ListingAggregatesInfoBinding(parent, sbBadge, ctvAvgPrice, ctvTitle, ctvDaysOnMarket, ctvAvgPriceChange, ctvAvgPriceChangeLabel);
    }
}
