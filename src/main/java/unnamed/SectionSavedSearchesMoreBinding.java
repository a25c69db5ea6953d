/*
 * Wires a "view all" text view so a tap calls the view model's navigateToList. setViewModel and
 * invalidateAll set a dirty bit and schedule a rebind, and executeBindings sets or clears the
 * click listener.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.BR;

/**
 * Binding for R.layout.section_saved_searches_more: a tap on the link runs the view model's
 * navigateToList. Bits in dirtyFlags: 0x1 view model, 0x2 full rebind.
 */
public class SectionSavedSearchesMoreBinding extends ViewDataBinding {
    public final TextView viewAll;

    protected SavedSearchesMoreSectionViewModel mViewModel;

    private long dirtyFlags = -1L;

    public SectionSavedSearchesMoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The layout's root is the TextView itself; any other type fails the cast.
        this.viewAll = (TextView) root;
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(SavedSearchesMoreSectionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.viewModel == variableId) {
            setViewModel((SavedSearchesMoreSectionViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        SavedSearchesMoreSectionViewModel viewModel = mViewModel;
        // A null view model clears the click listener, so the link does nothing until a model is
        // set.
        if ((dirty & 0x3L) != 0L) {
            // getNavigateToList is read on each tap from the captured model, not a later one,
            // until the next rebind replaces the listener.
            viewAll.setOnClickListener(viewModel == null ? null : v -> viewModel.getNavigateToList().invoke(v));
        }
    }
}
