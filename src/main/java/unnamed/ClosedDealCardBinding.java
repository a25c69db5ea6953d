/*
 * Binds the five views of a closed-deal card after inflating its merge layout into a given parent.
 * Each lookup in inflate is checked, and a missing view fails at once with that id's resource
 * name. A binding returned by inflate therefore always holds every view. The parent serves as the
 * root because the layout brings no root of its own.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassTextView;
import com.cydevex.designsystem.library.components.IconTextView;

/** View binding for R.layout.view_closed_deal_card: one side's closed deals: count, side name, average close price, or the empty icon and hint (ClosedDealCardView). */
public final class ClosedDealCardBinding implements ViewBinding {
    /**
     * This is the parent passed to inflate, not a view from the layout.
     */
    public final View rootView;
    public final CompassTextView ctvSidesCount;
    public final CompassTextView ctvSidesName;
    public final CompassTextView ctvAverageClosePrice;
    public final IconTextView itvIcon;
    public final CompassTextView ctvLabel;

    /**
     * The constructor stores the views as given and checks none of them; only inflate ensures that
     * they are all present.
     */
    public ClosedDealCardBinding(View rootView, CompassTextView ctvSidesCount, CompassTextView ctvSidesName, CompassTextView ctvAverageClosePrice, IconTextView itvIcon, CompassTextView ctvLabel) {
        this.rootView = rootView;
        this.ctvSidesCount = ctvSidesCount;
        this.ctvSidesName = ctvSidesName;
        this.ctvAverageClosePrice = ctvAverageClosePrice;
        this.itvIcon = itvIcon;
        this.ctvLabel = ctvLabel;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates the layout into parent (it is a merge) and binds its views from there. */
    public static ClosedDealCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_closed_deal_card, parent);
        // One variable is reused for every lookup, so each error message names the view that was
        // not found.
        int id;
        id = R.id.ctv_sides_count;
        // findChildViewById searches the parent's child views for the id; null means the inflated
        // layout put no such view under parent.
        CompassTextView ctvSidesCount = ViewBindings.findChildViewById(parent, id);
        if (ctvSidesCount == null) {
            // getResourceName gives the id in package:type/entry form, so the message names the
            // view rather than a bare number.
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        id = R.id.ctv_sides_name;
        CompassTextView ctvSidesName = ViewBindings.findChildViewById(parent, id);
        if (ctvSidesName == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        id = R.id.ctv_average_close_price;
        CompassTextView ctvAverageClosePrice = ViewBindings.findChildViewById(parent, id);
        if (ctvAverageClosePrice == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        id = R.id.itv_icon;
        IconTextView itvIcon = ViewBindings.findChildViewById(parent, id);
        if (itvIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        id = R.id.ctv_label;
        CompassTextView ctvLabel = ViewBindings.findChildViewById(parent, id);
        if (ctvLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        // This line is reached only when all five lookups succeeded, and the parent becomes the
        // root.
        return new ClosedDealCardBinding(parent, ctvSidesCount, ctvSidesName, ctvAverageClosePrice, itvIcon, ctvLabel);
    }
}
