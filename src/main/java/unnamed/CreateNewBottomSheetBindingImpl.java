/*
 * Lists the five named views of the create-new bottom sheet, the icon, three list items and a
 * title, for ViewDataBinding.mapBindings, which fills a six-slot array with the root LinearLayout
 * at index 0 and each listed view at its mapped index. The second constructor passes those slots
 * to the base class. A long of dirty flags tracks whether a rebind is pending: the constructor and
 * invalidateAll set it and request a rebind, executeBindings clears it, and hasPendingBindings
 * reads it, each under the instance's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassTextView;
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem;

/**
 * Binding for fragment_create_new_bottom_sheet. The layout has no binding expressions, so the views are
 * only looked up; a rebind clears the dirty flag.
 */
public class CreateNewBottomSheetBindingImpl extends CreateNewBottomSheetBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is the bindings-array index for that id, so it must match the casts in the
        // constructor: icon at 1 through title_text at 5.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.item_one, 2);
        sViewsWithIds.put(R.id.item_two, 3);
        sViewsWithIds.put(R.id.item_three, 4);
        sViewsWithIds.put(R.id.title_text, 5);
    }

    public final LinearLayout mboundView0;
    public long mDirtyFlags;

    public CreateNewBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the array length: the root at index 0 plus the five views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public CreateNewBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (DoubleLineListItem) bindings[2], (DoubleLineListItem) bindings[3], (DoubleLineListItem) bindings[4], (CompassTextView) bindings[5]);
        // All bits start set, and invalidateAll narrows this to the single bit 1 before the first
        // rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag in use, because the layout binds no variables.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
