/*
 * Shows a building's policy categories in one DetailsSectionView. setViewModel or setVariable
 * stores the view model, marks it dirty and asks for a rebind. executeBindings then hands the view
 * and the view model to setBuildingPolicies. The view model is read once per bind and is not
 * observed, so a change inside it shows only after setViewModel or invalidateAll runs again. Dirty
 * bits are read and cleared under the binding's lock, so a change made during a bind is kept for
 * the next pass.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.buildings.adapters.BuildingPoliciesBindingAdapterKt;
import com.cydevex.compass.buildings.viewModels.BuildingPoliciesViewModel;
import com.cydevex.compass.listingsAndBuildings.views.DetailsSectionView;

/**
 * Binding for R.layout.section_building_policies: a BuildingPoliciesViewModel's policy categories
 * in the section's DetailsSectionView, through setBuildingPolicies.
 */
public class SectionBuildingPoliciesBinding extends ViewDataBinding {
    public final DetailsSectionView policiesView;
    private BuildingPoliciesViewModel mViewModel;
    // Bits: 1 = view model set, 2 = invalidate all.
    private long mDirtyFlags = -1L;

    public SectionBuildingPoliciesBinding(DataBindingComponent component, View view) {
        // mapBindings gathers one view, the root, into bindings[0]; no id table is needed because
        // the root is the only bound view.
        this(component, view, mapBindings(component, view, 1, null, null));
    }

    private SectionBuildingPoliciesBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        policiesView = (DetailsSectionView) bindings[0];
        // Clears the tag the view was found by once it has been mapped.
        policiesView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setViewModel(BuildingPoliciesViewModel viewModel) {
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
        setViewModel((BuildingPoliciesViewModel) variable);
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
        BuildingPoliciesViewModel viewModel = mViewModel;
        // Mask 3 covers both bits, so either a new view model or a full invalidation rebinds. A
        // null view model leaves the section as it was.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            BuildingPoliciesBindingAdapterKt.setBuildingPolicies(policiesView, viewModel);
        }
    }
}
