/*
 * Abstract data-binding base with no members of its own; its constructor passes the binding
 * component, root view and local field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase2 extends ViewDataBinding {

    public ViewBindingBase2(
            Object dataBindingComponent,
            View root,
            int localFieldCount) {
        super(dataBindingComponent, root, localFieldCount);
    }
}
