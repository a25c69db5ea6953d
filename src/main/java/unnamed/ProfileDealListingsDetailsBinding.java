/*
 * Data binding for a toolbar, tab layout and pager, found by id from the layout's root. The layout
 * declares no variables or observed fields, so every binding override does nothing or returns
 * false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.profile_deal_listings_details: ProfileDealListingsDetailsFragment's closed deals, the toolbar over the tabs and their pager. The
 * layout binds no variables.
 */
public class ProfileDealListingsDetailsBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public ProfileDealListingsDetailsBinding(Object bindingComponent, View root) {
        // Zero local fields means nothing is observed, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        // These lookups start at root, so root must be the layout's own top view; inflate below
        // makes sure of that.
        this.toolbar = root.findViewById(R.id.toolbar);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.viewPager = root.findViewById(R.id.view_pager);
    }

    public static ProfileDealListingsDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_deal_listings_details, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // No binding component is passed, so no custom adapters are supplied.
        return new ProfileDealListingsDetailsBinding(null, root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, so executePendingBindings finds no work.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // false tells the caller that no variable id belongs to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
