package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cydevex.compass.R;

/**
 * Binding for R.layout.fragment_add_edit_task: the task form's toolbar, name and task fields,
 * error banner, progress and the included layout_task_info_list (due date, type, related to). The layout binds no variables.
 */
public class FragmentAddEditTaskBinding extends AddEditTaskBinding {

    public FragmentAddEditTaskBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.divider),
                root.findViewById(R.id.error_banner),
                root.findViewById(R.id.name_text_field),
                root.findViewById(R.id.task_text_field),
                LayoutTaskInfoListBinding.bind(root.findViewById(R.id.tasks_content)),
                root.findViewById(R.id.tasks_progress),
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.tv_title));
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
