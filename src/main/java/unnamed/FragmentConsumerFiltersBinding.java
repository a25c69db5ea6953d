/*
 * Finds the single RecyclerView of the consumer filters layout by id and exposes it. The layout
 * binds nothing, so the binding hooks do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.fragment_consumer_filters: one page of the consumer filters, the list of
 * filter rows. The layout binds no variables.
 */
public class FragmentConsumerFiltersBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public FragmentConsumerFiltersBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Null if the layout has no recycler_view id.
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static FragmentConsumerFiltersBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is returned unattached and without LayoutParams from a
        // parent.
        return new FragmentConsumerFiltersBinding(null, inflater.inflate(R.layout.fragment_consumer_filters, null, false));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Never pending, since there is nothing to bind.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
