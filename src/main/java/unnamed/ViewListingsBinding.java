/*
 * Binds the three views of a merge layout after inflating it straight into a caller's ViewGroup,
 * so the binding's root is that ViewGroup rather than a view of its own. The constructor only
 * stores what it is given; inflate is what finds each view and checks that it exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydevex.compass.R;
import android.widget.LinearLayout;
import com.cydevex.designsystem.library.components.CompassTextLink;
import com.cydevex.designsystem.library.components.CompassTextView;

/** View binding for R.layout.view_listings: the title, "view all" link and list of a ListingsView. */
public final class ViewListingsBinding implements ViewBinding {
    /**
     * The parent passed to inflate, which can also hold views that are not part of this layout.
     */
    public final View rootView;
    public final CompassTextView ctvTitle;
    public final CompassTextLink ctlViewAll;
    public final LinearLayout llList;

    public ViewListingsBinding(View rootView, CompassTextView ctvTitle, CompassTextLink ctlViewAll, LinearLayout llList) {
        this.rootView = rootView;
        this.ctvTitle = ctvTitle;
        this.ctlViewAll = ctlViewAll;
        this.llList = llList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates the layout into parent (it is a merge) and binds its views from there. */
    public static ViewListingsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout has no root of its own and cannot be inflated without a parent, so a null
        // parent fails here before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null parent, so the merged children are
        // appended after whatever children parent already has.
        inflater.inflate(R.layout.view_listings, parent);
        int id;
        id = R.id.ctv_title;
        // findChildViewById looks among parent's children in order, so if this layout was inflated
        // into the same parent before, the first copy's title is the one bound.
        CompassTextView ctvTitle = ViewBindings.findChildViewById(parent, id);
        if (ctvTitle == null) {
            // getResourceName turns the int id into its resource name, so the message says which
            // view the layout lacks.
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        id = R.id.ctl_view_all;
        CompassTextLink ctlViewAll = ViewBindings.findChildViewById(parent, id);
        if (ctlViewAll == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        id = R.id.ll_list;
        LinearLayout llList = ViewBindings.findChildViewById(parent, id);
        if (llList == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        return new ViewListingsBinding(parent, ctvTitle, ctlViewAll, llList);
    }
}
