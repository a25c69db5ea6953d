/*
 * Abstract data-binding base that passes its binding component, root view and local field count to
 * ViewDataBinding and also holds one extra view.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AnchoredViewBinding extends ViewDataBinding {

    public final View anchorView;

    public AnchoredViewBinding(Object bindingComponent,
                               View root,
                               int localFieldCount,
                               View anchorView) {
        super(bindingComponent, root, localFieldCount);
        this.anchorView = anchorView;
    }
}
