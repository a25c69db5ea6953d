/*
 * Data binding for a web view screen that binds no variables, so its only state is a dirty flag.
 * The constructor maps the inflated views into a seven-slot array, passes slots 1 to 6 to the base
 * class and keeps slot 0 as the root layout. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set. Every access to the
 * flag holds this object's lock.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.CompassMaterialButton;
import com.cydevex.designsystem.library.components.CompassToolbar;

public class CompassWebViewBinding extends WebViewActivityBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public CompassWebViewBinding(DataBindingComponent dataBindingComponent, View view) {
        // There are seven slots: slot 0 for the root and one for each id registered in the static
        // block.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public CompassWebViewBinding(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Each cast must match the slot given to that id in the static block, or construction
        // throws ClassCastException.
        super(dataBindingComponent, view, 0, (CompassMaterialButton) views[6], (LinearLayout) views[4], (LinearLayout) views[5], (ProgressBar) views[2], (CompassToolbar) views[1], (WebView) views[3]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty right away, so a first rebind is requested as soon as the object
        // is built.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so this returns false for every id.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // With no views to update, running the bindings only clears the flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.cydevex.compass.R.id.toolbar, 1);
        sparseIntArray.put(com.cydevex.compass.R.id.pb_progress, 2);
        sparseIntArray.put(com.cydevex.compass.R.id.webview, 3);
        sparseIntArray.put(com.cydevex.compass.R.id.ll_customize_layout, 4);
        sparseIntArray.put(com.cydevex.compass.R.id.ll_error_layout, 5);
        sparseIntArray.put(com.cydevex.compass.R.id.btn_try_again, 6);
    }
}
