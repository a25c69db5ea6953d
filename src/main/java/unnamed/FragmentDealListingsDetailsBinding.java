/*
 * Looks up the deal listing details views by id and exposes them, wrapping the loading view in a
 * ViewBinding whose getRoot returns it. inflate builds the root. When the layout is attached to a
 * parent, inflate takes the parent's last child so lookups stay within the layout. Nothing is
 * bound, so the binding hooks are empty.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydevex.compass.common.views.ChipsSubToolbar;
import com.cydevex.designsystem.library.components.banner.Banner;

/**
 * Binding for R.layout.fragment_deal_listings_details (DealListingsDetailsFragment): the filter
 * chips, the sections list, the loading layout and the retry banner. The layout binds no variables.
 */
public class FragmentDealListingsDetailsBinding extends ViewDataBinding {
    public final ChipsSubToolbar cstFilters;
    public final RecyclerView rvSections;
    public final ViewBinding loadingLayout;
    public final Banner errorBanner;

    public FragmentDealListingsDetailsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.cstFilters = root.findViewById(R.id.cst_filters);
        this.rvSections = root.findViewById(R.id.rv_sections);
        // A final local, so the lambda below returns the same view on every getRoot call; it is
        // null if the id is missing.
        final View loading = root.findViewById(R.id.loading_layout);
        // ViewBinding has the single method getRoot, so a lambda serves; no views inside the
        // loading layout are bound.
        this.loadingLayout = () -> loading;
        this.errorBanner = root.findViewById(R.id.error_banner);
    }

    public static FragmentDealListingsDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_deal_listings_details, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new FragmentDealListingsDetailsBinding(null, root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
