/*
 * Connects the contacts task screen's views to its parent binding. The constructor finds six views
 * by id under root and passes them to super in the order of the parent's parameters. Nothing is
 * observable, so rebinding has no work to do, and setVariable accepts no variable.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cydevex.compass.R;

/**
 * Binding for R.layout.fragment_tasks_contacts (TasksContactsBinding); the layout binds no variables.
 */
public class FragmentTasksContactsBinding extends TasksContactsBinding {

    public FragmentTasksContactsBinding(DataBindingComponent bindingComponent, View root) {
        // The views are passed in the order of the parent's parameters, so swapping two ids here
        // gives the parent the wrong views. The 0 means no observable fields.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.search_view),
                root.findViewById(R.id.assigned_item),
                root.findViewById(R.id.assigned_label),
                root.findViewById(R.id.contacts_list),
                root.findViewById(R.id.empty_state),
                root.findViewById(R.id.progress));
        // The tag lets DataBindingUtil.getBinding(root) return this instance.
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
