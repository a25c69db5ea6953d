/*
 * Holds the similar homes layout's toolbar, RecyclerView and circular loader as final fields found
 * by id in the constructor. There is no inflate method, so the caller inflates the layout and
 * passes the root in.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.designsystem.library.components.CompassToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binding of fragment_similar_homes: the similar homes screen's toolbar, its list and the loader
 * shown until the list has homes. The layout binds no variables.
 */
public class FragmentSimilarHomesBinding extends ViewDataBinding {
    public final CompassToolbar toolbar;
    public final RecyclerView recyclerView;
    public final CircularProgressIndicator cpiLoader;

    /**
     * The caller supplies an already inflated root. Each view is found once, and a missing id
     * yields a null field.
     */
    public FragmentSimilarHomesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.cpiLoader = root.findViewById(R.id.cpi_loader);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No bound variables means no pending work ever exists.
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
