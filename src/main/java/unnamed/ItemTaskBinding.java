/*
 * Keeps the task row's views in the parent binding's fields and fills them from the TaskDTO held
 * in mTask. setTask and invalidateAll mark the binding dirty and ask for a rebind. executeBindings
 * then clears the flag and writes every text view from the current task, leaving a view empty
 * where that part is missing. The dirty flag is read and written only under the binding's own
 * lock.
 */
package unnamed;

import android.view.View;

import com.cydevex.compass.R;
import com.cydevex.compass.tasksharing.adapters.TaskDTO;

import apiv3.gen.people.api.person.Person;
import apiv3.gen.tasks.tasks.api.TaskV2;

/**
 * Binding for R.layout.item_task (a task row): the task's title, what it is linked to, its due
 * date, its assignee and whether it is completed.
 */
public class ItemTaskBinding extends TaskItemBinding {

    // set when the task changes, cleared when the views show it
    private boolean dirty = true;

    public ItemTaskBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.check_box),
                root.findViewById(R.id.avatar),
                root.findViewById(R.id.image_first),
                root.findViewById(R.id.image_second),
                root.findViewById(R.id.container),
                root.findViewById(R.id.container_2),
                root.findViewById(R.id.content_layout),
                root.findViewById(R.id.title_text),
                root.findViewById(R.id.subtitle_text),
                root.findViewById(R.id.due_text),
                root.findViewById(R.id.assignee_text),
                root.findViewById(R.id.status_text),
                root.findViewById(R.id.count_text));
        setRootTag(root);
    }

    @Override
    public void setTask(TaskDTO task) {
        // The task is stored before the binding is marked dirty, so the rebind this triggers reads
        // the new task.
        this.mTask = task;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the views are written, so a setTask that arrives during
            // the bind marks it dirty again and is not lost.
            dirty = false;
        }
        TaskDTO dto = this.mTask;
        TaskV2 task = dto != null ? dto.getTask() : null;
        titleText.setText(task != null ? task.getTitle() : null);
        subtitleText.setText(dto != null ? dto.getLinkedResource().getName() : null);
        Long dueAt = task != null ? task.getDueAt() : null;
        dueText.setText(dueAt != null ? DateUtils.INSTANCE.formatWithYear(dueAt) : null);
        Person assignee = dto != null ? dto.getAssignedTo() : null;
        // A missing first or last name counts as empty, and trim drops the space between them, so
        // a person with only the last name "Doe" shows "Doe".
        assigneeText.setText(assignee != null ? ((assignee.getFirstName() != null ? assignee.getFirstName() : "") + " " + (assignee.getLastName() != null ? assignee.getLastName() : "")).trim() : null);
        // A null completed flag counts as not completed, which leaves the status text empty.
        boolean completed = task != null && Boolean.TRUE.equals(task.getCompleted());
        statusText.setText(completed ? getRoot().getContext().getString(R.string.completed) : null);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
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
