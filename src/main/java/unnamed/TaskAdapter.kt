package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.people.api.person.Person
import com.cydevex.compass.tasksharing.adapters.TaskDTO

/**
 * Task rows (item_task): the title, what the task is linked to, its due date and assignee, and a
 * check box that completes it. [agentPerson] is the signed-in person; a task assigned to them shows
 * no assignee name.
 */
class TaskAdapter(
    private val listener: TaskActionListener,
    private val agentPerson: Person
) : ListAdapter<TaskDTO, TaskAdapter.TaskViewHolder>(DIFF) {

    class TaskViewHolder(val binding: TaskItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder =
        TaskViewHolder(TaskItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        val task = getItem(position)
        with(holder.binding) {
            setTask(task)
            executePendingBindings()
            assigneeText.setVisible(task.assignedTo != null && task.assignedTo?.personID != agentPerson.personID)
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = task.task.completed == true
            checkBox.setOnCheckedChangeListener { _, checked ->
                if (checked != (task.task.completed == true)) {
                    listener.onTaskCompletionStatusChanged(task, holder.bindingAdapterPosition, checked)
                }
            }
            root.setOnClickListener { listener.onTaskClicked(task) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<TaskDTO>() {
            override fun areItemsTheSame(oldItem: TaskDTO, newItem: TaskDTO) = oldItem.task.id == newItem.task.id
            override fun areContentsTheSame(oldItem: TaskDTO, newItem: TaskDTO) = oldItem == newItem
        }
    }
}
