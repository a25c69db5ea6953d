/*
 * Connects the task list screen to its views. The constructor finds the toolbar, the eight
 * TasksListView sections and the add button by id under root, then tags root with the binding.
 * inflate goes through ViewDataBinding.inflateInternal, which inflates the layout and creates the
 * binding the data binding mapper has for it. With no variables and no observables, the binding
 * hooks do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.compass.tasksharing.helpers.views.TasksListView;
import com.cydevex.designsystem.library.components.CompassExtendedFab;
import com.cydevex.designsystem.library.components.CompassToolbar;

/**
 * Binding for R.layout.fragment_tasks_list: the toolbar, the task lists (by due date, open and
 * completed) and the add task button. The layout binds no variables.
 */
public class FragmentTasksListBinding extends ViewDataBinding {
    @NonNull
    public final CompassToolbar tasksToolbar;

    @NonNull
    public final TasksListView tasksUncategorized;

    @NonNull
    public final TasksListView tasksOverdue;

    @NonNull
    public final TasksListView tasksToday;

    @NonNull
    public final TasksListView tasksTomorrow;

    @NonNull
    public final TasksListView tasksUpcoming;

    @NonNull
    public final TasksListView tasksNoDueDate;

    @NonNull
    public final TasksListView tasksIncomplete;

    @NonNull
    public final TasksListView tasksCompleted;

    @NonNull
    public final CompassExtendedFab tasksAdd;

    public FragmentTasksListBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observable fields. None exist, so onFieldChange is never needed.
        super(bindingComponent, root, 0);
        // findViewById returns null when the layout lacks the id, despite the @NonNull on the
        // field.
        this.tasksToolbar = root.findViewById(R.id.tasks_toolbar);
        this.tasksUncategorized = root.findViewById(R.id.tasks_uncategorized);
        this.tasksOverdue = root.findViewById(R.id.tasks_overdue);
        this.tasksToday = root.findViewById(R.id.tasks_today);
        this.tasksTomorrow = root.findViewById(R.id.tasks_tomorrow);
        this.tasksUpcoming = root.findViewById(R.id.tasks_upcoming);
        this.tasksNoDueDate = root.findViewById(R.id.tasks_no_due_date);
        this.tasksIncomplete = root.findViewById(R.id.tasks_incomplete);
        this.tasksCompleted = root.findViewById(R.id.tasks_completed);
        this.tasksAdd = root.findViewById(R.id.tasks_add);
        // After this, DataBindingUtil.getBinding(root) finds this binding.
        setRootTag(root);
    }

    @NonNull
    public static FragmentTasksListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the layout to root, which must then be non-null.
        // getDefaultComponent is the component set app-wide through DataBindingUtil, or null if
        // none was set.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tasks_list, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No variables or observables, so nothing is ever waiting to bind.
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
