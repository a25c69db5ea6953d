/*
 * Puts a period view model on a deal details header. executeBindings passes the period's text
 * resource and the period itself to two binding adapters for the header's chip. setViewModel and
 * invalidateAll only set a dirty bit and schedule the pass, and a null view model leaves the chip
 * as last bound.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.agent.profile.views.ProfileDealDetailsHeaderView;

/**
 * Binding for R.layout.section_profile_deal_details_hearder: a PeriodSectionViewModel on the
 * ProfileDealDetailsHeaderView root, whose chip tells the period the deal sections cover.
 */
public class SectionProfileDealDetailsHearderBinding extends ViewDataBinding {
    public final ProfileDealDetailsHeaderView header;
    private PeriodSectionViewModel mViewModel;
    // Bits: 1 = view model set, 2 = invalidate all.
    private long mDirtyFlags = -1L;

    public SectionProfileDealDetailsHearderBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // The root view must be the ProfileDealDetailsHeaderView, or the cast throws.
        header = (ProfileDealDetailsHeaderView) root;
        header.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(PeriodSectionViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(com.cydevex.compass.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the library this layout has no variable with that id.
        if (com.cydevex.compass.BR.viewModel != variableId) {
            return false;
        }
        setViewModel((PeriodSectionViewModel) variable);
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
        // Nothing is observed, so a change inside the view model needs setViewModel or
        // invalidateAll to show.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock keeps any bit set during binding for the next
        // scheduled pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PeriodSectionViewModel viewModel = mViewModel;
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            com.cydevex.compass.agent.profile.bindingAdapters.BindingAdaptersKtKt.setTimePeriodChipText(header, viewModel.getPeriodTextRes());
            com.cydevex.compass.agent.profile.bindingAdapters.BindingAdaptersKtKt.setTimePeriodChipClickListener(header, viewModel.getPeriod());
        }
    }
}
