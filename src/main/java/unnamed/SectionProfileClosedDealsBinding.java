/*
 * Shows a profile's closed-deal totals and wires the seller and buyer side cards to the view
 * model's view-all callback. setViewModel and invalidateAll set a dirty bit and schedule a rebind;
 * executeBindings clears the bits and applies the model only when one is set.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.agent.profile.viewModels.ProfileClosedDealsSectionViewModel;
import com.cydevex.compass.agent.profile.views.ProfileClosedDealsView;

/**
 * Binding for R.layout.section_profile_closed_deals: a ProfileClosedDealsSectionViewModel on the
 * ProfileClosedDealsView root: the deal totals, and each side card opening that side's deals.
 */
public class SectionProfileClosedDealsBinding extends ViewDataBinding {
    public final ProfileClosedDealsView closedDeals;
    private ProfileClosedDealsSectionViewModel mViewModel;
    // Bits: 1 = view model set, 2 = invalidate all.
    private long mDirtyFlags = -1L;

    public SectionProfileClosedDealsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // The layout's root is the ProfileClosedDealsView; any other root type fails the cast.
        closedDeals = (ProfileClosedDealsView) root;
        closedDeals.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(ProfileClosedDealsSectionViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // Several sets before one rebind collapse into one pass with the last model.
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
        setViewModel((ProfileClosedDealsSectionViewModel) variable);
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
        // No local fields are observed, so changes inside the view model show only after
        // setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileClosedDealsSectionViewModel viewModel = mViewModel;
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            closedDeals.setDealsAggregates(viewModel.getSectionData());
            // The listeners capture this model and keep calling it until a later rebind replaces
            // them.
            final ProfileClosedDealsSectionViewModel model = viewModel;
            // false for the seller side, true for the buyer side
            closedDeals.getSellerSide().setOnClickListener(v -> model.getOnViewAllClick().invoke(v, false));
            // Both listeners read getOnViewAllClick when tapped, not when bound, so a callback
            // swapped inside the model is used without a rebind.
            closedDeals.getBuyerSide().setOnClickListener(v -> model.getOnViewAllClick().invoke(v, true));
        }
    }
}
