/*
 * Pushes a FolderDetailsViewModel and an AddListing into one DealListingSingleLineView. Setters
 * and LiveData change callbacks only set bits in mDirtyFlags under the object lock, then request a
 * rebind. executeBindings later takes and clears those bits in one locked step and recomputes only
 * the outputs whose masks match. The viewModel supplies visibility and listing state through two
 * observed LiveData slots (local fields 0 and 1), and configure gets the listing together with the
 * viewModel's handler.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cydevex.compass.businessTracker.create.adapters.BindingAdaptersKt;
import com.cydevex.compass.businessTracker.create.contracts.AddListing;
import com.cydevex.compass.businessTracker.create.viewModels.FolderDetailsViewModel;
import com.cydevex.compass.businessTracker.create.views.DealListingSingleLineView;

public class DealListingSingleLineBinding extends DealListingBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // 0x1 visibility LiveData, 0x2 listing state LiveData, 0x4 viewModel, 0x8 listing, 0x10 rebind all
    public long mDirtyFlags = -1L;

    public DealListingSingleLineBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one slot, which the second constructor reads as the
        // DealListingSingleLineView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public DealListingSingleLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching slots 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2, (DealListingSingleLineView) bindings[0]);
        this.mView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings writes all three outputs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone passes every check in executeBindings, because 0x15, 0x16 and 0x1c all
            // contain that bit. The flags are replaced here, not ORed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the rebind-all bit, means executeBindings has not yet
            // consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 30 and 4 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false to report that it was not handled.
        if (30 == variableId) {
            setViewModel((FolderDetailsViewModel) variable);
        } else if (4 == variableId) {
            setListing((AddListing) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListing(AddListing Listing) {
        this.mListing = Listing;
        synchronized (this) {
            // Bit 0x8 only falls inside the configure mask 0x1c, so a new listing does not
            // recompute visibility or listing state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(FolderDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is in all three masks (0x15, 0x16, 0x1c). A new viewModel therefore
            // re-registers both LiveData observers and refreshes every output.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the visibility
        // LiveData and 1 for the listing-state LiveData.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelListingImage((LiveData) object, fieldId);
            case 1:
                return onChangeListingListingState((ListingStateLiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelListingImage(LiveData object, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other field id leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeListingListingState(ListingStateLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FolderDetailsViewModel viewModel = mViewModel;
        AddListing listing = mListing;
        int listingVisibility = 0;
        ListingState listingState = null;
        ListingHandler listingHandler = null;
        // 0x1f is the union of all five bits; when none is set, no value is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                // With a null viewModel, null is registered in slot 0, which drops any earlier
                // observer. safeUnbox then turns the missing value into 0, which is View.VISIBLE.
                LiveData visibilityData = viewModel != null ? viewModel.getListingVisibility() : null;
                updateLiveDataRegistration(0, visibilityData);
                listingVisibility = ViewDataBinding.safeUnbox(
                        visibilityData != null ? (Integer) visibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                LiveData stateData = viewModel != null ? viewModel.getListingState() : null;
                updateLiveDataRegistration(1, stateData);
                // Without a viewModel or a value, the state stays null and setListingInfo receives
                // null.
                if (stateData != null) {
                    listingState = (ListingState) stateData.getValue();
                }
            }
            // The handler is not observed, so it is re-read only when the viewModel, listing or
            // rebind-all bit is set.
            if ((dirtyFlags & 0x1cL) != 0 && viewModel != null) {
                listingHandler = viewModel.getListingHandler();
            }
        }
        // Each output is written only when its own mask matches. After only setListing (0x8), 0x15
        // & 0x8 and 0x16 & 0x8 are zero, so only configure runs.
        if ((dirtyFlags & 0x15L) != 0) {
            this.mView.setVisibility(listingVisibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            BindingAdaptersKt.setListingInfo(this.mView, listingState);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdaptersKt.configure(this.mView, listing, listingHandler);
        }
    }
}
