/*
 * Wraps the amenities sheet's root list so the sheet can set its adapter; the binding observes
 * nothing and binds nothing.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of bottomsheet_fragment_amenities (AmenitiesBottomSheetFragment): the list of the
 * listing's amenities, which is the layout's root. The layout binds no variables.
 */
public class BottomsheetFragmentAmenitiesBinding extends ViewDataBinding {
    public final RecyclerView amenitiesList;

    public BottomsheetFragmentAmenitiesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The cast throws if the layout's root is not a RecyclerView, so the list must stay the
        // root.
        this.amenitiesList = (RecyclerView) root;
        root.setTag(null);
        // The layout tag was cleared above; this stores the binding on the root view in its place.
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
