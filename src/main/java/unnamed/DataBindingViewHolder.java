package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.compass.adapters.viewHolders.LifeCycleViewHolder;

public final class DataBindingViewHolder extends LifeCycleViewHolder {
    public final ViewDataBinding binding;

    public DataBindingViewHolder(ViewDataBinding binding) {
        super(bindingRoot(binding));
        this.binding = binding;
    }

    // Checks the binding and reads its root view before the super constructor runs.
    private static View bindingRoot(ViewDataBinding binding) {
        Intrinsics.h(binding, "binding");
        View view = binding.c();
        Intrinsics.g(view, "binding.root");
        return view;
    }

    public final void bind(ItemViewModel viewModel, RecyclerView.t listener) {
        Intrinsics.h(viewModel, "viewModel");
        this.binding.R(30, viewModel);
        this.binding.R(16, this);
        if (listener != null) {
            this.binding.R(28, listener);
        }
        this.binding.u();
    }
}
