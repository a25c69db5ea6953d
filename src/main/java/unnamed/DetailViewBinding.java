/*
 * Base for a data binding that holds a DetailViewModel; its constructor only forwards its
 * arguments to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DetailViewBinding extends ViewDataBinding {
    public DetailViewModel viewModel;

    public DetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
