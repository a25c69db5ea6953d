/*
 * Keeps an activity-by-location map view in step with its view model. Setting the view model or
 * invalidating marks dirty bits and requests a rebind. executeBindings later reads and clears
 * those bits under the lock and pushes the values to the view. The marker LiveData is registered
 * in local field slot 0, so its changes return through onFieldChange as bit 1 and rebind only the
 * map. Header, empty text and the info click are redone only when the view model changes or
 * everything is invalidated.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cydevex.compass.agent.profile.bindingAdapters.BindingAdaptersKtKt;
import com.cydevex.compass.agent.profile.viewModels.ActivityByLocationViewModel;
import com.cydevex.compass.agent.profile.views.ActivityByLocationMapView;
import com.cydevex.uilibrary.viewmodels.MapMarkerViewModel;

import java.util.List;

/**
 * Binding for R.layout.section_activity_by_location_map: an ActivityByLocationViewModel on the
 * ActivityByLocationMapView root: the header and empty text, the header's info icon, and the map
 * of the deals' markers (its mediatorLiveData is observed).
 */
public class SectionActivityByLocationMapBinding extends ViewDataBinding {
    public final ActivityByLocationMapView activityMap;
    private ActivityByLocationViewModel mViewModel;
    // Bits: 1 = markers changed, 2 = view model set, 4 = invalidate all.
    private long mDirtyFlags = -1L;

    public SectionActivityByLocationMapBinding(DataBindingComponent component, View root) {
        // Reserves one local field slot, used for the marker LiveData registered in
        // executeBindings.
        super(component, root, 1);
        activityMap = (ActivityByLocationMapView) root;
        activityMap.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(ActivityByLocationViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(com.cydevex.compass.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.cydevex.compass.BR.viewModel != variableId) {
            return false;
        }
        setViewModel((ActivityByLocationViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed. Bit 4 alone makes executeBindings redo
            // every block, because both masks, 6 and 7, include it.
            mDirtyFlags = 4L;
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
        // Slot 0, the markers LiveData, is the only one observed. Any other slot or field id
        // returns false and marks nothing.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared together under the lock, so a change marked while
            // bindings run is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityByLocationViewModel viewModel = mViewModel;
        // Example: after setViewModel the bits are 2; both 2 & 6 and 2 & 7 are nonzero, so both
        // blocks run. After a marker change alone the bits are 1; 1 & 6 is 0, so only the map
        // block runs.
        if ((dirtyFlags & 6) != 0 && viewModel != null) {
            BindingAdaptersKtKt.setMapHeaderAndEmptyText(activityMap, viewModel.getActivityByLocation(), viewModel.getNoTransactionsForProfile());
            BindingAdaptersKtKt.setActionClickListener(activityMap, viewModel.getActivityByLocationInfo(), viewModel.getAboutActivityByLocation());
        }
        if ((dirtyFlags & 7) != 0) {
            // With no view model, null is passed, which drops any earlier registration, and the
            // map is bound with null markers.
            LiveData<List<MapMarkerViewModel>> markers = viewModel != null ? viewModel.getMediatorLiveData() : null;
            updateLiveDataRegistration(0, markers);
            BindingAdaptersKtKt.bindMap(activityMap, markers != null ? markers.getValue() : null, getLifecycleOwner());
        }
    }
}
