/*
 * Binds the tasks category layout without any variables. The static table gives each of six view
 * ids a slot from 1 to 6 in the bindings array, and the root LinearLayout takes slot 0. The second
 * constructor casts those slots into the typed views the superclass holds. Construction tags the
 * root and calls invalidateAll, which marks the one dirty bit and asks for a rebind. mDirtyFlags
 * is only touched under the instance lock, so hasPendingBindings stays true from an invalidation
 * until executeBindings runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.compass.R;

/**
 * Binding for layout_tasks_category_with_header. The layout has no binding expressions, so the
 * views are only looked up; a rebind clears the dirty flag.
 */
public class LayoutTasksCategoryWithHeaderBindingImpl extends LayoutTasksCategoryWithHeaderBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's index in the bindings array that the second constructor casts.
        // The 7 passed to mapBindings covers index 0 for the root plus these six.
        sViewsWithIds.put(R.id.expand_icon, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.container_header, 3);
        sViewsWithIds.put(R.id.rv_task, 4);
        sViewsWithIds.put(R.id.text_header_subtitle, 5);
        sViewsWithIds.put(R.id.text_header_title, 6);
    }

    public final LinearLayout mboundView0;
    public long mDirtyFlags;

    public LayoutTasksCategoryWithHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills a 7-element array by the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public LayoutTasksCategoryWithHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout, or a ClassCastException is thrown
        // here. The 0 is the number of observable fields, and there are none.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (FrameLayout) bindings[2], (LinearLayoutCompat) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        // -1 marks every bit dirty until invalidateAll narrows it to the single bit this binding
        // uses.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, so any invalidation sets exactly this value.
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
        // There are no variables, so every id is refused and the caller gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind. Clearing the flag makes hasPendingBindings false until the
            // next invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }
}
