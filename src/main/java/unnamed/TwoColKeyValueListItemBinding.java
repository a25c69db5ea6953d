package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.listitem.TwoColKeyValueListItem;

/**
 * Data binding for one TwoColKeyValueListItem row. The viewModel field stays null until it is
 * assigned.
 */
public abstract class TwoColKeyValueListItemBinding extends ViewDataBinding {
    public final TwoColKeyValueListItem listItem;
    public ListItemModel viewModel;

    public TwoColKeyValueListItemBinding(Object bindingComponent, View root, int localFieldCount, TwoColKeyValueListItem listItem) {
        super(bindingComponent, root, localFieldCount);
        this.listItem = listItem;
    }
}
