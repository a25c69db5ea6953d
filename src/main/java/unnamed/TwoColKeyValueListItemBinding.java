/*
 * Data binding for a layout with one two-column key/value list item bound to a ListItemModel.
 * Setting the item or invalidating sets dirtyFlags bits and requests a rebind. executeBindings
 * then takes and clears the flags under the instance lock, and if bit value 1 or 2 is set it
 * pushes the model's two strings into the list item through BindingAdapters.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.listitem.TwoColKeyValueListItem;

public class TwoColKeyValueListItemBinding extends ViewDataBinding {
    public final TwoColKeyValueListItem listItem;
    public ListItemModel viewModel;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long dirtyFlags;

    public TwoColKeyValueListItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects one view from the root, which becomes bindings[0] in the
        // three-argument constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // The lock is needed because flags can be set from any thread, while the bind in executeBindings() reads
        // them.
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 30 is accepted; any other id returns false to tell the caller the
        // variable was not set.
        if (30 != variableId) {
            return false;
        }
        setItem((ListItemModel) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ListItemModel listItemModel = this.viewModel;
        // Rebind when the item changed or everything was invalidated
        long itemDirty = dirty & 3;
        String primary;
        String secondary;
        // A null model still rebinds, with both strings passed as null.
        if (itemDirty != 0 && listItemModel != null) {
            secondary = listItemModel.c();
            primary = listItemModel.a();
        } else {
            primary = null;
            secondary = null;
        }
        if (itemDirty != 0) {
            BindingAdapters.setKeyValues(this.listItem, primary, secondary, null);
        }
    }

    public TwoColKeyValueListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.listItem = (TwoColKeyValueListItem) bindings[0];
        // dirtyFlags starts at -1, with all bits set, until invalidateAll narrows it to 2.
        this.dirtyFlags = -1L;
        this.listItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(ListItemModel newViewModel) {
        this.viewModel = newViewModel;
        // Bit value 1 marks the item as changed; it is ORed in so a pending full invalidation is
        // kept.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
}

