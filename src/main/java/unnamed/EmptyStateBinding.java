package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.empty_state, the layout that fragment_add_edit_task and fragment_view_task
 * include. The layout binds no variables and no views; callers show and hide its root.
 */
public class EmptyStateBinding extends ViewDataBinding {

    public EmptyStateBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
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
