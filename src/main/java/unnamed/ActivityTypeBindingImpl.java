/*
 * Data-binding implementation for a layout with a toolbar header and five radio list items, with
 * no binding variables of its own. The constructor fills a bindings array from the root using
 * sViewsWithIds, hands those views to the superclass, tags the root and then marks itself dirty. A
 * rebind only clears mDirtyFlags under the object's lock, so hasPendingBindings reports true from
 * construction until executeBindings runs.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.CompassToolbar;
import com.cydevex.designsystem.library.components.listitem.RadioSingleLineListItem;

public class ActivityTypeBindingImpl extends ActivityTypeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the bindings array built by mapBindings; slot 0 is the
        // root layout, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cydevex.compass.R.id.header, 1);
        sViewsWithIds.put(com.cydevex.compass.R.id.activity_type_phone, 2);
        sViewsWithIds.put(com.cydevex.compass.R.id.activity_type_message, 3);
        sViewsWithIds.put(com.cydevex.compass.R.id.activity_type_email, 4);
        sViewsWithIds.put(com.cydevex.compass.R.id.activity_type_in_person, 5);
        sViewsWithIds.put(com.cydevex.compass.R.id.activity_type_other, 6);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 covers the root plus the six views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the slots in the order 4, 5, 3, 6, 2, 1, so renumbering the id
        // table means changing these casts too; 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (RadioSingleLineListItem) bindings[4]
            , (RadioSingleLineListItem) bindings[5]
            , (RadioSingleLineListItem) bindings[3]
            , (RadioSingleLineListItem) bindings[6]
            , (RadioSingleLineListItem) bindings[2]
            , (CompassToolbar) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root is tagged so the data-binding library can later find this binding from the
        // view.
        setRootTag(root);
        // Runs last so the first rebind sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones initial value with a single dirty bit before requestRebind()
                // runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views depend on variables, so binding work is only clearing the flags, which
            // makes hasPendingBindings return false.
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
