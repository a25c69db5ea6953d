/*
 * Base for a data binding that holds a SectionViewModel; its constructor only forwards its
 * arguments to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SectionViewBinding extends ViewDataBinding {
    public SectionViewModel viewModel;
    public SectionViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
