/*
 * Binds a DetailViewModel's property types to the TopPropertyTypeView that is the whole layout,
 * keeping the view model in the viewModel field it inherits from DetailViewBinding. setViewModel
 * and invalidateAll mark mDirtyFlags and request a rebind. executeBindings then passes the
 * property types to setTopPropertyTypes, with true as its last argument, when a flag is set and a
 * view model exists.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cydevex.compass.agent.profile.views.TopPropertyTypeView;

/**
 * Binding for R.layout.section_top_property_type: a DetailViewModel on the
 * TopPropertyTypeView root: the property types of a side of the deals, under their header.
 */
public class SectionTopPropertyTypeBinding extends DetailViewBinding {
    public final TopPropertyTypeView propertyTypes;
    // Bits: 1 = view model set, 2 = invalidate all.
    private long mDirtyFlags = -1L;

    public SectionTopPropertyTypeBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        propertyTypes = (TopPropertyTypeView) root;
        propertyTypes.setTag(null);
        setRootTag(root);
        // If the first pass runs before any view model is set, it binds nothing and still zeroes
        // the flags; the later setViewModel sets bit 1 and brings a new pass.
        invalidateAll();
    }

    public void setViewModel(DetailViewModel viewModel) {
        this.viewModel = viewModel;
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
        setViewModel((DetailViewModel) variable);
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
        // Returns false because no observable field is registered, as the 0 passed to super shows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            com.cydevex.compass.agent.profile.bindingAdapters.BindingAdaptersKtKt.setTopPropertyTypes(propertyTypes, viewModel.getPropertyTypes(), true);
        }
    }
}
