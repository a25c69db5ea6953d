/*
 * Binds a ListingsCountViewModel's top locations to the TopLocationsView that is the whole layout.
 * Setting the view model or invalidating marks mDirtyFlags and requests a rebind. executeBindings
 * then hands the locations to setTopLocations when any flag is set and a view model exists.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.agent.profile.views.TopLocationsView;

/**
 * Binding for R.layout.section_top_locations: a ListingsCountViewModel on the
 * TopLocationsView root: the locations of a side of the deals.
 */
public class SectionTopLocationsBinding extends ViewDataBinding {
    public final TopLocationsView topLocations;
    private ListingsCountViewModel mViewModel;
    // Bits: 1 = view model set, 2 = invalidate all.
    private long mDirtyFlags = -1L;

    public SectionTopLocationsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        topLocations = (TopLocationsView) root;
        // Clears the tag the layout placed on the root before setRootTag ties this binding to it.
        topLocations.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(ListingsCountViewModel viewModel) {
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
        setViewModel((ListingsCountViewModel) variable);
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
            // Reading and zeroing the flags in one locked step means a setViewModel that runs
            // during this pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListingsCountViewModel viewModel = mViewModel;
        // For example, flags of 1 or 2 give a nonzero result under mask 3 and bind; flags of 0
        // skip.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            com.cydevex.compass.agent.profile.bindingAdapters.BindingAdaptersKtKt.setTopLocations(topLocations, viewModel.getTopLocations());
        }
    }
}
