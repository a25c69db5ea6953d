/*
 * Recycler view holder that pushes a view model, itself and an optional pool into its
 * ViewDataBinding.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.compass.adapters.viewHolders.LifeCycleViewHolder;

public final class DataBindingViewHolder extends LifeCycleViewHolder {
    public final ViewDataBinding binding;

    public DataBindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(Object viewModel, RecyclerView.RecycledViewPool recycledViewPool) {
        // Variable ids 30, 16 and 28 receive the view model, this holder and the pool. A null pool
        // is skipped, so a pool set on an earlier bind stays bound.
        this.binding.setVariable(30, viewModel);
        this.binding.setVariable(16, this);
        if (recycledViewPool != null) {
            this.binding.setVariable(28, recycledViewPool);
        }
        // Forces the pending bindings to run now instead of on a later frame.
        this.binding.executePendingBindings();
    }
}
