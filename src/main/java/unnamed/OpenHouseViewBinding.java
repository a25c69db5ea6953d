/*
 * Data-binding class that feeds a DealListingView's open houses and listing summary into one
 * OpenHouseView. Changes only set bits in mDirtyFlags under the instance lock and request a
 * rebind. executeBindings later reads and clears those bits and calls
 * BindingAdaptersKt.bindOpenHouses. Bit 1 marks a new view model.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.listingsV2.adapters.BindingAdaptersKt;
import com.cydevex.compass.listingsV2.viewModels.ListingSummary;
import com.cydevex.compass.listingsV2.views.OpenHouseView;

import java.util.List;

public class OpenHouseViewBinding extends SectionOpenHouseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;
    public final OpenHouseView openHouseView;

    public OpenHouseViewBinding(DataBindingComponent bindingComponent, View root) {
        // A count of 1 with no include or id tables maps only the root view, which the next
        // constructor reads as bindings[0].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public OpenHouseViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Every bit is set so nothing reads as clean before invalidateAll() sets the initial full-rebind flag.
        this.mDirtyFlags = -1L;
        this.openHouseView = (OpenHouseView) bindings[0];
        this.openHouseView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 requests a full rebind. It lies inside mask 3, so executeBindings() binds even when no view
            // model is set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        List listingAttributes;
        ListingSummary listingSummary;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change made while binding is
            // running sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DealListingView viewModel = this.mView;
        // With no view model set, both values stay null and bindOpenHouses still runs with them.
        if ((dirtyFlags & 3) == 0 || viewModel == null) {
            listingAttributes = null;
            listingSummary = null;
        } else {
            listingAttributes = viewModel.getOpenHouses();
            listingSummary = viewModel.getListingSummary();
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdaptersKt.bindOpenHouses(this.openHouseView, listingAttributes, listingSummary);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 30 is accepted; any other id returns false, so the caller sees it was
        // not handled.
        if (30 != variableId) {
            return false;
        }
        setViewModel((DealListingView) variable);
        return true;
    }

    public void setViewModel(DealListingView viewModel) {
        this.mView = viewModel;
        // Bit 1 lies inside mask 3, so the requested rebind reads the new model's data.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
}
