/*
 * Binds the closed-deals card's views after inflating its layout straight into a caller-supplied
 * parent. inflate attaches the layout's views to parent, then looks up the header, the
 * property-type view and both deal cards by id under parent. If any lookup comes back null, it
 * throws with that view's resource name. The parent itself becomes the binding's root, so getRoot
 * returns the container the caller passed in, and the views are reached through the public fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydevex.compass.R;
import com.cydevex.compass.agent.profile.views.ClosedDealCardView;
import com.cydevex.compass.agent.profile.views.TopPropertyTypeView;
import com.cydevex.designsystem.library.components.CardHeader;

/** View binding for R.layout.view_profile_closed_deals: the closed-deals card: header, top property types, buyer and seller side cards (ProfileClosedDealsView). */
public final class ProfileClosedDealsBinding implements ViewBinding {
    /**
     * The parent given to inflate, which holds the layout's views; it is what getRoot returns.
     */
    public final View rootView;
    public final CardHeader chHeader;
    public final TopPropertyTypeView tpTvPropertyType;
    public final ClosedDealCardView cdCvBuyer;
    public final ClosedDealCardView cdCvListing;

    /**
     * Only stores the references; inflate has already checked every view for null.
     */
    public ProfileClosedDealsBinding(View rootView, CardHeader chHeader, TopPropertyTypeView tpTvPropertyType, ClosedDealCardView cdCvBuyer, ClosedDealCardView cdCvListing) {
        this.rootView = rootView;
        this.chHeader = chHeader;
        this.tpTvPropertyType = tpTvPropertyType;
        this.cdCvBuyer = cdCvBuyer;
        this.cdCvListing = cdCvListing;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates the layout into parent (it is a merge) and binds its views from there. */
    public static ProfileClosedDealsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent fails here, before any inflation, because the views need a container to
        // attach to.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the lookups below search parent rather
        // than a returned view.
        inflater.inflate(R.layout.view_profile_closed_deals, parent);
        // One id variable is reused so each failure message names exactly the lookup that failed.
        int id;
        id = R.id.ch_header;
        // findChildViewById searches within parent's children, so another view with the same id
        // already in parent could be matched.
        CardHeader chHeader = ViewBindings.findChildViewById(parent, id);
        if (chHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        id = R.id.tp_tv_property_type;
        TopPropertyTypeView tpTvPropertyType = ViewBindings.findChildViewById(parent, id);
        if (tpTvPropertyType == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        id = R.id.cd_cv_buyer;
        ClosedDealCardView cdCvBuyer = ViewBindings.findChildViewById(parent, id);
        if (cdCvBuyer == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        id = R.id.cd_cv_listing;
        ClosedDealCardView cdCvListing = ViewBindings.findChildViewById(parent, id);
        if (cdCvListing == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        // parent is passed as the root, the same container the lookups searched.
        return new ProfileClosedDealsBinding(parent, chHeader, tpTvPropertyType, cdCvBuyer, cdCvListing);
    }
}
