/*
 * Binds a DescriptionViewModel to a single DescriptionView. Setting the view model, or a change in
 * its observed LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the flags under the lock and reads the view model's values. It re-registers the
 * LiveData observer and passes every value to bindDescription in one call.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cydevex.compass.listingsV2.adapters.DescriptionBindingAdapterKt;
import com.cydevex.compass.listingsV2.viewModels.DescriptionViewModel;
import com.cydevex.compass.listingsV2.views.DescriptionView;
import com.cydevex.corelibrary.models.listings.ListingDescriptionRestriction;

public class DescriptionViewDataBinding extends DescriptionViewBindingBase {

    /**
     * With no included layouts and no id map, the one mapped slot holds just the root view at
     * index 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final DescriptionView descriptionView;
    // Bits: 1 = view model data changed, 2 = view model set, 4 = invalidate all.
    public long mDirtyFlags = -1L;

    public DescriptionViewDataBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment rather than an OR, because bit 4 alone marks everything
            // stale.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, which is the view model's data LiveData registered in
        // executeBindings; any other field reports no change.
        return localFieldId != 0 ? false : onChangeViewModelData((LiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 30 is the only variable id this binding accepts; returning false tells the caller the
        // variable was not consumed.
        if (30 != variableId) {
            return false;
        }

        setViewModel((DescriptionViewModel) variable);
        return true;
    }
    public final boolean onChangeViewModelData(LiveData liveData, int fieldId) {
        // Only field id 0, a change of the whole value, sets the data bit; other property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }

        return false;
    }

    public void setViewModel(DescriptionViewModel descriptionViewModel) {
        this.mViewModel = descriptionViewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a change that arrives during
            // binding sets fresh bits and causes a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelData = null;
        String viewModelHtml = null;
        ListingDescriptionRestriction descriptionRestriction = null;
        DealPartyInfo viewModelAgent2 = null;
        Callback viewModelReadMoreClicked = null;
        boolean dataResponseIsSuccess = false;
        DealPartyInfo viewModelListRepresentative = null;
        DealPartyInfo viewModelAgent = null;
        DescriptionViewModel viewModel = mViewModel;

        // Mask 7 covers all three bits, so any dirty reason re-reads every value; for example,
        // flags equal to 1 (data only) still fetch the html and agents again.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                viewModelHtml = viewModel.getHtml();
                descriptionRestriction = viewModel.getDescriptionRestriction();
                viewModelAgent2 = viewModel.getSecondAgent();
                viewModelData = viewModel.getData();
                viewModelAgent = viewModel.getAgent();
                viewModelReadMoreClicked = viewModel.getReadMoreClicked();
                viewModelListRepresentative = viewModel.getListRepresentative();
            }
            // Registering null when there is no view model removes any earlier observer in slot 0.
            updateLiveDataRegistration(0, viewModelData);

            // safeUnbox turns a missing view model, missing LiveData or null value into false.
            dataResponseIsSuccess = ViewDataBinding.safeUnbox(viewModelData != null ? (Boolean) viewModelData.getValue() : null);
        }
        if ((dirtyFlags & 7) != 0) {

            DescriptionBindingAdapterKt.bindDescription(this.descriptionView, viewModelHtml, descriptionRestriction, viewModelAgent2, viewModelListRepresentative, viewModelAgent, viewModelReadMoreClicked, dataResponseIsSuccess);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit means a bind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public DescriptionViewDataBinding(DataBindingComponent component, View bindingComponent, Object[] root) {
        super(component, bindingComponent, 1);
        this.descriptionView = (DescriptionView) root[0];
        this.descriptionView.setTag((Object)null);
        this.setRootTag(bindingComponent);
        // Starting with invalidateAll sets bit 4, so the first executeBindings binds everything.
        this.invalidateAll();
    }
}
