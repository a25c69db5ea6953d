/*
 * Binding for the task view screen. The static map gives each id'd view a slot; mapBindings fills
 * a 19-slot array (slot 0 is the root) that the second constructor casts and passes to the parent.
 * mDirtyFlags follows the usual data binding cycle: invalidateAll marks it dirty and asks for a
 * rebind, hasPendingBindings reports it, and executeBindings clears it. No variables or
 * observables exist.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassCheckBox;
import com.cydevex.designsystem.library.components.CompassToolbar;
import com.cydevex.designsystem.library.components.banner.Banner;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for fragment_view_task. The layout has no binding expressions, so the views are only
 * looked up (the included empty_state through its view binding); a rebind clears the dirty flag.
 */
public class FragmentViewTaskBindingImpl extends FragmentViewTaskBinding {
    /**
     * Null means no included layout is bound through data binding. The included view in slot 12 is
     * wrapped by hand in the constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the bindings array. For example, mapBindings puts the
        // view with id banner at bindings[2], which the constructor casts to Banner.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.category_container, 3);
        sViewsWithIds.put(R.id.container_filters, 4);
        sViewsWithIds.put(R.id.container_task_list, 5);
        sViewsWithIds.put(R.id.container_view_more, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.divider_after_filters, 8);
        sViewsWithIds.put(R.id.expand_icon, 9);
        sViewsWithIds.put(R.id.header_container, 10);
        sViewsWithIds.put(R.id.header_content, 11);
        sViewsWithIds.put(R.id.info_container, 12);
        sViewsWithIds.put(R.id.iv_header, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.txt_header_subtitle, 15);
        sViewsWithIds.put(R.id.txt_header_subtitle_left, 16);
        sViewsWithIds.put(R.id.txt_header_title, 17);
        sViewsWithIds.put(R.id.txt_header_title_left, 18);
    }

    public final LinearLayout mboundView0;
    /**
     * Bit 1 set means a rebind is pending. It is read and written only under synchronized(this),
     * because invalidateAll and executeBindings may run on different threads.
     */
    public long mDirtyFlags;

    public FragmentViewTaskBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 19 slots are the root plus the 18 ids mapped above. A new id'd view needs both a
        // larger count and a new map entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public FragmentViewTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 12 is wrapped as EmptyStateBinding only when present; a missing view gives a null
        // binding instead of an error.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (Banner) bindings[2], (LinearLayoutCompat) bindings[3], (LinearLayoutCompat) bindings[4], (LinearLayoutCompat) bindings[5], (LinearLayoutCompat) bindings[6], (CompassCheckBox) bindings[7], (View) bindings[8], (ImageView) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[11], (bindings[12] != null) ? EmptyStateBinding.bind((View) bindings[12]) : null, (ImageView) bindings[13], (CompassToolbar) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18]);
        // The start value is replaced by 1 when invalidateAll runs below.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout tag data binding uses to find the view, so a
        // later bind does not treat it as unbound.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings for the next frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until executeBindings runs.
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
            // There are no expressions to evaluate, so binding only clears the flag.
            this.mDirtyFlags = 0L;
        }
    }
}
