/*
 * Finds the more details sheet's six views in more_profile_details under its LinearLayout root and
 * holds them for the screen to fill. inflate builds the view tree and hands it to bind, which
 * looks up each child by id. bind refuses to build the binding unless all six are present, so
 * every public field is non-null once a binding exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassTextView;
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem;

/**
 * View binding for R.layout.more_profile_details: the more details sheet's office and sales
 * manager rows and its MLS membership and state license texts with their titles.
 */
public final class MoreProfileDetailsBinding implements ViewBinding {
    /**
     * This is the inflated layout's root, returned by getRoot; bind casts it to LinearLayout, so a
     * layout with another root type fails with ClassCastException.
     */
    private final LinearLayout rootView;
    public final DoubleLineListItem dllOffice;
    public final DoubleLineListItem dllSalesManager;
    public final CompassTextView ctvMembershipsTitle;
    public final CompassTextView ctvMemberships;
    public final CompassTextView ctvStateLicensesTitle;
    public final CompassTextView ctvStateLicenses;

    private MoreProfileDetailsBinding(LinearLayout rootView, DoubleLineListItem dllOffice, DoubleLineListItem dllSalesManager,
            CompassTextView ctvMembershipsTitle, CompassTextView ctvMemberships, CompassTextView ctvStateLicensesTitle,
            CompassTextView ctvStateLicenses) {
        this.rootView = rootView;
        this.dllOffice = dllOffice;
        this.dllSalesManager = dllSalesManager;
        this.ctvMembershipsTitle = ctvMembershipsTitle;
        this.ctvMemberships = ctvMemberships;
        this.ctvStateLicensesTitle = ctvStateLicensesTitle;
        this.ctvStateLicenses = ctvStateLicenses;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes have no parent to be resolved
     * against until the caller adds it somewhere.
     */
    public static MoreProfileDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MoreProfileDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the root afterwards, so the view passed to
        // bind is always the layout's own LinearLayout and not the parent, which the cast in bind
        // needs.
        View root = inflater.inflate(R.layout.more_profile_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MoreProfileDetailsBinding bind(View rootView) {
        DoubleLineListItem dllOffice = ViewBindings.findChildViewById(rootView, R.id.dll_office);
        DoubleLineListItem dllSalesManager = ViewBindings.findChildViewById(rootView, R.id.dll_sales_manager);
        CompassTextView ctvMembershipsTitle = ViewBindings.findChildViewById(rootView, R.id.ctv_memberships_title);
        CompassTextView ctvMemberships = ViewBindings.findChildViewById(rootView, R.id.ctv_memberships);
        CompassTextView ctvStateLicensesTitle = ViewBindings.findChildViewById(rootView, R.id.ctv_state_licenses_title);
        CompassTextView ctvStateLicenses = ViewBindings.findChildViewById(rootView, R.id.ctv_state_licenses);
        // One missing id is enough to throw: a layout without ctv_state_licenses, for example,
        // makes bind fail with a message that names the more_profile_details resource, not the
        // missing view.
        if (dllOffice == null || dllSalesManager == null || ctvMembershipsTitle == null || ctvMemberships == null
                || ctvStateLicensesTitle == null || ctvStateLicenses == null) {
            throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(R.layout.more_profile_details));
        }
        return new MoreProfileDetailsBinding((LinearLayout) rootView, dllOffice, dllSalesManager, ctvMembershipsTitle,
                ctvMemberships, ctvStateLicensesTitle, ctvStateLicenses);
    }
}
