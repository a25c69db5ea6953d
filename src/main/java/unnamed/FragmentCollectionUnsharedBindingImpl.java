/*
 * Wraps the inflated collection layout, whose root is a LinearLayout, and hands its eighteen
 * id-bearing views to the superclass in the slot order set by sViewsWithIds. The first constructor
 * gathers the views with mapBindings, and the second casts each slot to its view type. mDirtyFlags
 * is the only state, guarded by the binding's own lock. Construction and invalidateAll set it and
 * schedule a rebind, and executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassMaterialButton;
import com.cydevex.designsystem.library.components.CompassTextView;

/**
 * Binding for fragment_collection_unshared. The layout has no binding expressions, so the views are
 * only looked up; a rebind clears the dirty flag.
 */
public class FragmentCollectionUnsharedBindingImpl extends FragmentCollectionUnsharedBinding {
    /**
     * Null because the layout includes no bound sub-layouts, so mapBindings has none to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids fill
     * slots 1 to 18 and mapBindings is asked for 19 slots. Moving a slot here means moving its
     * cast in the second constructor too.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 1);
        sViewsWithIds.put(R.id.submit_button, 2);
        sViewsWithIds.put(R.id.spinner, 3);
        sViewsWithIds.put(R.id.left_icon, 4);
        sViewsWithIds.put(R.id.right_icon, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.list_container, 7);
        sViewsWithIds.put(R.id.content_container, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.empty_container, 10);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 11);
        sViewsWithIds.put(R.id.title_text, 12);
        sViewsWithIds.put(R.id.subtitle_text, 13);
        sViewsWithIds.put(R.id.caption_text, 14);
        sViewsWithIds.put(R.id.primary_text, 15);
        sViewsWithIds.put(R.id.secondary_text, 16);
        sViewsWithIds.put(R.id.footer, 17);
        sViewsWithIds.put(R.id.header, 18);
    }

    /**
     * The root view, taken from slot 0 rather than passed to the superclass.
     */
    public final LinearLayout mboundView0;
    public long mDirtyFlags;

    public FragmentCollectionUnsharedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public FragmentCollectionUnsharedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (CompassMaterialButton) bindings[2], (Spinner) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (NestedScrollView) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[8], (RecyclerView) bindings[9], (LinearLayout) bindings[10], (SwipeRefreshLayout) bindings[11], (CompassTextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (CompassTextView) bindings[15], (CompassTextView) bindings[16], (LinearLayout) bindings[17], (RelativeLayout) bindings[18]);
        // Set to all bits here, then narrowed to 1 by the invalidateAll call at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings, once the views are mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the library can look it up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings instead of running it now, so hasPendingBindings stays true
        // until it runs.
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
