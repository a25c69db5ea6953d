/*
 * Typed data-binding holder for the version-two listing detail screen. It keeps final references
 * to the back button, save button, toolbar, coordinator layout, bottom bar, footer view, recycler
 * view and an included layout exposed as its own nested binding, each assigned once by the
 * constructor. Instances come from the static inflate methods, which inflate the listing detail
 * layout resource through ViewDataBinding and cast the result to this type.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.compass.clientDashboard.views.ListingCollectionFooterView;
import com.cydevex.compass.views.listings.ReviewAndSaveBottomBar;
import com.cydevex.designsystem.library.components.CompassToolbar;
import com.cydevex.designsystem.library.components.StickyButton;

public abstract class ListingDetailV2Binding extends ViewDataBinding {

    public final AppCompatImageView backButton;
    public final CoordinatorLayout coordinatorLayout;
    public final StickyButton saveButton;
    /**
     * The included section of the layout is reached through this nested binding, so its views are
     * read as includedLayout's fields, not as fields of this class.
     */
    public final IncludedLayoutBinding includedLayout;
    public final ReviewAndSaveBottomBar bottomBar;
    public final ListingCollectionFooterView footerView;
    public final CompassToolbar toolbar;
    public final RecyclerView recyclerView;

    /**
     * The parameters come in a different order from the field declarations; each is stored under
     * its matching name, so callers must follow this signature.
     */
    public ListingDetailV2Binding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backButton, StickyButton saveButton, CompassToolbar toolbar, IncludedLayoutBinding includedLayout, CoordinatorLayout coordinatorLayout, ReviewAndSaveBottomBar bottomBar, ListingCollectionFooterView footerView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
        this.includedLayout = includedLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.bottomBar = bottomBar;
        this.footerView = footerView;
        this.recyclerView = recyclerView;
    }

    /**
     * Delegates with DataBindingUtil.getDefaultComponent() as the binding component. The
     * four-argument form skips the check.
     */
    public static ListingDetailV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListingDetailV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast holds only if data binding creates a subclass of this type for this layout
        // resource; otherwise it fails with ClassCastException.
        return (ListingDetailV2Binding) ViewDataBinding.inflateInternal(inflater, com.cydevex.compass.R.layout.fragment_listing_detail_v2, root, attachToRoot, _bindingComponent);
    }
}
