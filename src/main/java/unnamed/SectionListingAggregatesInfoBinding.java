/*
 * Shows one listing status's aggregate figures on a ListingAggregatesInfoView. setViewModel or
 * invalidateAll marks the binding dirty and asks for a rebind. executeBindings then reads every
 * value from the view model: the badge text and color, the listing count, the average price and
 * its label, days on market, the average price change and its label, and the click action. It
 * passes them all in one configureAggregates call. Nothing in the view model is observed, so
 * changes show only after it is set again.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.agent.profile.views.ListingAggregatesInfoView;

/**
 * Binding for R.layout.section_listing_aggregates_info: a ListingAggregateViewModel on the
 * ListingAggregatesInfoView root: one listing status's badge, prices and days on market; a tap
 * runs the view model's click.
 */
public class SectionListingAggregatesInfoBinding extends ViewDataBinding {
    public final ListingAggregatesInfoView aggregates;
    private ListingAggregateViewModel mViewModel;
    // Bits: 1 = view model set, 2 = invalidate all.
    private long mDirtyFlags = -1L;

    public SectionListingAggregatesInfoBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // The layout's root is the aggregates view itself, so no mapBindings array is built.
        aggregates = (ListingAggregatesInfoView) root;
        aggregates.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(ListingAggregateViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(com.cydevex.compass.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.cydevex.compass.BR.viewModel != variableId) {
            return false;
        }
        setViewModel((ListingAggregateViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListingAggregateViewModel viewModel = mViewModel;
        // Mask 3 means a new view model or a full invalidation rebinds the whole view. With a null
        // view model nothing is bound.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            com.cydevex.compass.agent.profile.bindingAdapters.BindingAdaptersKtKt.configureAggregates(aggregates, viewModel.getBadgeTextRes(), viewModel.getBadgeColorRes(),
                    viewModel.getListingsCount(), viewModel.getAvgPrice(), viewModel.getPriceLabelRes(), viewModel.getDaysOnMarket(),
                    viewModel.getAvgPriceChange(), viewModel.getPriceChangeLabelRes(), viewModel.getOnClick());
        }
    }
}
