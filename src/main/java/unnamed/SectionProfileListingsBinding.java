/*
 * Shows a profile's recent buyer or seller listings and a view-all link, observing the view
 * model's listings and hasMoreListings LiveData as local fields 0 and 1. A change to either comes
 * back through onFieldChange, sets its dirty bit and schedules a rebind. executeBindings then
 * re-registers both and passes their current values to configureListings. The view model field is
 * inherited from ProfileBuyerAndSellerSectionBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import apiv3.gen.listingtranslation.processedlisting.ProcessedListing;
import com.cydevex.compass.agent.profile.bindingAdapters.BindingAdaptersKtKt;
import com.cydevex.compass.agent.profile.viewModels.ProfileBuyerAndSellerSectionViewModel;
import com.cydevex.compass.listingsV2.views.ListingsView;

import java.util.List;

/**
 * Binding for R.layout.section_profile_listings: a ProfileBuyerAndSellerSectionViewModel on the
 * ListingsView root: the recent buyer or seller sides' cards (its listings are observed) and the
 * "view all" link (shown when hasMoreListings says so).
 */
public class SectionProfileListingsBinding extends ProfileBuyerAndSellerSectionBinding {
    public final ListingsView listings;
    // Bits: 1 = listings changed, 2 = hasMoreListings changed, 4 = view model set, 8 = invalidate all.
    private long mDirtyFlags = -1L;

    public SectionProfileListingsBinding(DataBindingComponent component, View root) {
        // Two observed local fields: 0 for listings, 1 for hasMoreListings.
        super(component, root, 2);
        listings = (ListingsView) root;
        listings.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(ProfileBuyerAndSellerSectionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(com.cydevex.compass.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.cydevex.compass.BR.viewModel != variableId) {
            return false;
        }
        setViewModel((ProfileBuyerAndSellerSectionViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind sets bit 8, which the mask 15 in executeBindings covers along with the
            // other three bits.
            mDirtyFlags = 8L;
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
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == 0) {
            synchronized (this) {
                // Example: local field 0 sets bit 1 and field 1 sets bit 2, matching the flag
                // layout.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileBuyerAndSellerSectionViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 15) != 0) {
            LiveData<List<ProcessedListing>> shown = viewModel != null ? viewModel.getListings() : null;
            LiveData<Boolean> hasMore = viewModel != null ? viewModel.getHasMoreListings() : null;
            // Registering before the null check means clearing the view model also stops observing
            // both LiveData.
            updateLiveDataRegistration(0, shown);
            updateLiveDataRegistration(1, hasMore);
            if (viewModel != null) {
                // A null LiveData or a null value counts as false, so the link shows only when
                // hasMoreListings holds true; listings pass through as null before their first
                // value.
                Boolean more = hasMore != null ? hasMore.getValue() : null;
                // With no view model, the view is left as last configured.
                BindingAdaptersKtKt.configureListings(listings, viewModel.getTitleRes(), shown != null ? shown.getValue() : null,
                        more != null && more, viewModel.getViewAllTitleRes(), viewModel.getViewAllAction());
            }
        }
    }
}
