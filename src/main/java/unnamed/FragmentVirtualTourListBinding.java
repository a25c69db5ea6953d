/*
 * Binds the virtual tour list screen: the constructor finds the RecyclerView under root and passes
 * it to the parent, then tags root. Every binding hook is a no-op, because the layout has no
 * variables and nothing observable.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cydevex.compass.R;

/**
 * Binding for R.layout.fragment_virtual_tour_list (FragmentMediaVirtualTourListBinding); the layout
 * binds no variables.
 */
public class FragmentVirtualTourListBinding extends FragmentMediaVirtualTourListBinding {

    public FragmentVirtualTourListBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields. recycler_view is null if the inflated layout lacks it.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.recycler_view));
        // Lets DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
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
