/*
 * Wraps the market watch naming layout, whose root is a LinearLayout, and passes its six
 * id-bearing views to the superclass in the order set by sViewsWithIds. The first constructor
 * gathers them with mapBindings, and the second casts each slot. Construction and invalidateAll
 * set mDirtyFlags under the binding's lock and schedule a rebind; executeBindings only clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassTextInputLayout;
import com.cydevex.designsystem.library.components.CompassToolbar;
import com.cydevex.designsystem.library.components.StickyButton;

/**
 * Binding for fragment_create_market_watch_name. The layout has no binding expressions, so the views are
 * only looked up; a rebind clears the dirty flag.
 */
public class FragmentCreateMarketWatchNameBindingImpl extends FragmentCreateMarketWatchNameBinding {
    /**
     * Null because there are no bound included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to a slot. Slot 0 is the root, so six ids need 7 slots, and each slot must
     * match its cast in the second constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.next_button, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.content_frame, 4);
        sViewsWithIds.put(R.id.name_input_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    public final LinearLayout mboundView0;
    public long mDirtyFlags;

    public FragmentCreateMarketWatchNameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FragmentCreateMarketWatchNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (StickyButton) bindings[1], (ConstraintLayout) bindings[2], (View) bindings[3], (FrameLayout) bindings[4], (CompassTextInputLayout) bindings[5], (CompassToolbar) bindings[6]);
        // All bits are set here, then narrowed to 1 by invalidateAll below.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the tag that marked the root for mapBindings.
        this.mboundView0.setTag(null);
        // Lets the library find this binding from the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // executeBindings runs later, so hasPendingBindings reads true until it does.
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
