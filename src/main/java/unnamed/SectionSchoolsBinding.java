/*
 * Puts a building's schools into a SchoolsView through SchoolsSectionAdapter.bind. setViewModel
 * and invalidateAll set a dirty bit and schedule a rebind. executeBindings takes and clears the
 * bits under the lock and binds getListingSchools only when a view model is set.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.listingsV2.adapters.SchoolsSectionAdapter;
import com.cydevex.compass.listingsV2.views.SchoolsView;

/**
 * Binding for R.layout.section_schools: the building's schools in a SchoolsView, a tab and a page per
 * level, as the listing's schools section shows them.
 */
public class SectionSchoolsBinding extends ViewDataBinding {
    public final SchoolsView schoolsView;
    private BuildingSchoolsViewModel mViewModel;
    // Bits: 1 = view model set, 2 = invalidate all.
    private long mDirtyFlags = -1L;

    public SectionSchoolsBinding(DataBindingComponent component, View view) {
        // mapBindings reads the view's binding tags into an array of one slot, and slot 0 is the
        // SchoolsView.
        this(component, view, mapBindings(component, view, 1, null, null));
    }

    private SectionSchoolsBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        schoolsView = (SchoolsView) bindings[0];
        // Clears the tag the library used to find the view, so it is not mapped twice.
        schoolsView.setTag(null);
        setRootTag(view);
        // The first pass, with no view model yet, only clears the flags.
        invalidateAll();
    }

    public void setViewModel(BuildingSchoolsViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // Repeated sets before a rebind merge into one pass using the last model.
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
        setViewModel((BuildingSchoolsViewModel) variable);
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
        // No fields are observed, so schools changing inside the view model show only after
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
        BuildingSchoolsViewModel viewModel = mViewModel;
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            SchoolsSectionAdapter.bind(schoolsView, viewModel.getListingSchools());
        }
    }
}
