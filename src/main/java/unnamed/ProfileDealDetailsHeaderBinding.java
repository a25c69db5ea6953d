/*
 * Binds the deal-details header's time-period chip after inflating the header layout into a
 * required parent, which also serves as the binding's root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydevex.compass.R;
import com.google.android.material.chip.Chip;

/** View binding for R.layout.view_profile_deal_details_header: the time-period chip. */
public final class ProfileDealDetailsHeaderBinding implements ViewBinding {
    public final View rootView;
    public final Chip timePeriodChip;

    public ProfileDealDetailsHeaderBinding(View rootView, Chip timePeriodChip) {
        this.rootView = rootView;
        this.timePeriodChip = timePeriodChip;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates the layout into parent (it is a merge) and binds it from there. */
    public static ProfileDealDetailsHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The inflation attaches the views to parent, so the chip is looked up under parent.
        inflater.inflate(R.layout.view_profile_deal_details_header, parent);
        // An existing view with the same id in parent could be found instead of the new chip.
        Chip chip = ViewBindings.findChildViewById(parent, R.id.time_period_chip);
        if (chip == null) {
            // The message carries the resource name of the missing id to identify it.
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(R.id.time_period_chip));
        }
        // getRoot returns parent, not a view of the layout.
        return new ProfileDealDetailsHeaderBinding(parent, chip);
    }
}
