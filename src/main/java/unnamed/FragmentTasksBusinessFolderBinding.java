/*
 * Connects the business folder task screen's views to its parent binding. The constructor finds
 * each view by id under root and passes them to super in the order the parent's constructor
 * expects. The layout has nothing observable, so every binding hook here is empty or answers
 * false.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cydevex.compass.R;

/**
 * Binding for R.layout.fragment_tasks_business_folder (TasksBusinessFolderFragmentBinding); the layout binds no variables.
 */
public class FragmentTasksBusinessFolderBinding extends TasksBusinessFolderFragmentBinding {

    public FragmentTasksBusinessFolderBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means there are no observable fields to watch. A view whose id is not in the
        // inflated layout is passed as null.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.search_view),
                root.findViewById(R.id.assigned_to_item),
                root.findViewById(R.id.assigned_to_label),
                root.findViewById(R.id.recycler_view),
                root.findViewById(R.id.empty_state_text),
                root.findViewById(R.id.loading_view));
        // Stores this binding in root's tag, so DataBindingUtil.getBinding(root) can find it
        // later.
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
        // There are no variables, so every variable id is refused and the caller sees false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
