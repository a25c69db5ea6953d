/*
 * Binds the due-date sheet: it looks up the sheet's six choice views and hands them to the base
 * binding. With no layout variables, each binding hook is empty or returns false.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cydevex.compass.R;

/**
 * Binding for R.layout.sheet_task_due_date (TaskSelectDueDateBinding); the layout binds no variables.
 */
public class SheetTaskDueDateBinding extends TaskSelectDueDateBinding {

    public SheetTaskDueDateBinding(DataBindingComponent bindingComponent, View root) {
        // The base constructor takes the views by position, so this order decides which field gets
        // each view.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.tv_select_no_due_date),
                root.findViewById(R.id.tv_select_today),
                root.findViewById(R.id.tv_select_tomorrow),
                root.findViewById(R.id.tv_select_this_week),
                root.findViewById(R.id.tv_select_next_week),
                root.findViewById(R.id.tv_select_custom_date));
        // Tags the root so the binding can be found again from the view.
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
