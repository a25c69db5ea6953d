/*
 * The constructor finds the toolbar and the list by id under the given root. The inflate methods
 * build the layout and wrap its root, and the data-binding hooks below do nothing because nothing
 * is bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.layout_person_list_bottomsheet: a titled list of people in a bottom sheet. The layout binds no variables.
 */
public class PersonListBottomSheetBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    public PersonListBottomSheetBinding(Object bindingComponent, View root) {
        // Zero observed local fields, which fits onFieldChange always reporting no change.
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        // findViewById gives null when the id is not under this root, so these fields can be null
        // instead of failing.
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static PersonListBottomSheetBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and detached, so the caller must add the root to a view tree
        // itself.
        return inflate(inflater, null, false);
    }

    public static PersonListBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_person_list_bottomsheet, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new PersonListBottomSheetBinding(null, root);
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
        // Returning false for every id tells the caller that no variable was accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
