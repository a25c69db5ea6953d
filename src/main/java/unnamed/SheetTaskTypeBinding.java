/*
 * Binds the task-type sheet: it looks up the sheet's five type choices and hands them to the base
 * binding. With no layout variables, each binding hook is empty or returns false.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cydevex.compass.R;

/**
 * Binding for R.layout.sheet_task_type (TaskSelectTypeBinding); the layout binds no variables.
 */
public class SheetTaskTypeBinding extends TaskSelectTypeBinding {

    public SheetTaskTypeBinding(DataBindingComponent bindingComponent, View root) {
        // The base constructor takes the views by position, so this order decides which field gets
        // each one.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.tv_type_todo),
                root.findViewById(R.id.tv_type_call),
                root.findViewById(R.id.tv_type_email),
                root.findViewById(R.id.tv_type_text),
                root.findViewById(R.id.tv_type_follow_up));
        // Tags the root so the binding can be found again from it.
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
