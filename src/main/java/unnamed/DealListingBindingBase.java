/*
 * Binds section_deal_listing_single_line, whose single named view is a DealListingSingleLineView,
 * and declares two layout variables, an AddListing and a FolderDetailsViewModel, kept in protected
 * fields. The static inflate and bind methods create an instance through ViewDataBinding, using
 * the default binding component when none is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.compass.businessTracker.create.contracts.AddListing;
import com.cydevex.compass.businessTracker.create.viewModels.FolderDetailsViewModel;
import com.cydevex.compass.businessTracker.create.views.DealListingSingleLineView;

/**
 * Data binding class for R.layout.section_deal_listing_single_line, with one field per view with an id.
 */
public abstract class DealListingBindingBase extends ViewDataBinding {
    public final DealListingSingleLineView mView;
    /**
     * Variable values are protected and have no setters here, so they are null unless a subclass
     * stores them.
     */
    protected AddListing mListing;
    protected FolderDetailsViewModel mViewModel;

    protected DealListingBindingBase(Object _bindingComponent, View _root, int _localFieldCount, DealListingSingleLineView mView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mView = mView;
    }

    public static DealListingBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DealListingBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<DealListingBindingBase>inflateInternal(inflater, R.layout.section_deal_listing_single_line, root, attachToRoot, component);
    }

    public static DealListingBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DealListingBindingBase bind(View view, Object component) {
        // The cast expects a view inflated from section_deal_listing_single_line.
        return (DealListingBindingBase) ViewDataBinding.bind(component, view, R.layout.section_deal_listing_single_line);
    }
}
