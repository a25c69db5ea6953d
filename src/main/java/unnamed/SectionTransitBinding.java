/*
 * Binds a BuildingTransitViewModel to the TransitView that forms the layout. The constructor maps
 * the inflated views into one slot. Each rebind requested by setViewModel or invalidateAll runs
 * executeBindings, which writes the header title and then hands the nearby stops, the routes and
 * whether transit is supported to TransitViewUtils.setTransitInfo. Nothing is bound while the view
 * model is null.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.compass.listingsV2.views.TransitView;

/**
 * Binding for R.layout.section_transit: the transit near the building in its TransitView, under the
 * transit header.
 */
public class SectionTransitBinding extends ViewDataBinding {
    public final TransitView transitView;
    private BuildingTransitViewModel mViewModel;
    // Bits: 1 = view model set, 2 = invalidate all.
    private long mDirtyFlags = -1L;

    public SectionTransitBinding(DataBindingComponent component, View view) {
        // One slot, no included layouts and no id map, so slot 0 holds the root view itself.
        this(component, view, mapBindings(component, view, 1, null, null));
    }

    private SectionTransitBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        transitView = (TransitView) bindings[0];
        transitView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setViewModel(BuildingTransitViewModel viewModel) {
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
        setViewModel((BuildingTransitViewModel) variable);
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
        BuildingTransitViewModel viewModel = mViewModel;
        // Both the title and the transit info wait for a view model, so a pass with none leaves
        // the header's title as it was.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            // The header lives in TransitView's own binding; its title is read from resources and
            // set again on every pass that binds.
            transitView.getBinding().transitHeader.setTitle(transitView.getContext().getString(R.string.transit));
            TransitViewUtils.setTransitInfo(transitView, viewModel.getNearbyStops(), viewModel.getTransitRoutes(), viewModel.isTransitSupported());
        }
    }
}
