package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;

/**
 * Binding for R.layout.layout_task_info_list, the rows of a task's details that the add/edit task
 * screen includes: its due date, its type and what it is related to, each a row (tapped to change
 * it) with the value shown. The layout binds no variables.
 */
public class LayoutTaskInfoListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout dueDateRow;

    @NonNull
    public final TextView dueDateValue;

    @NonNull
    public final LinearLayout typeRow;

    @NonNull
    public final TextView typeValue;

    @NonNull
    public final LinearLayout relatedToRow;

    @NonNull
    public final TextView relatedToValue;

    public LayoutTaskInfoListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dueDateRow = root.findViewById(R.id.due_date_row);
        this.dueDateValue = root.findViewById(R.id.due_date_value);
        this.typeRow = root.findViewById(R.id.type_row);
        this.typeValue = root.findViewById(R.id.type_value);
        this.relatedToRow = root.findViewById(R.id.related_to_row);
        this.relatedToValue = root.findViewById(R.id.related_to_value);
        setRootTag(root);
    }

    /** The binding of an included layout_task_info_list. */
    @NonNull
    public static LayoutTaskInfoListBinding bind(@NonNull View root) {
        return new LayoutTaskInfoListBinding(null, root);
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
