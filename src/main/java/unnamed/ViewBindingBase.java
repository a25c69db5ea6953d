/*
 * Abstract data-binding base that keeps a BoundViewModel in a public field.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {
    public BoundViewModel viewModel;

    public ViewBindingBase(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
