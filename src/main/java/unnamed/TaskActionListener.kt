package unnamed

import com.cydevex.compass.tasksharing.adapters.TaskDTO

/** What a task row reports: a tap on the task, and its check box turning the task complete or not. */
interface TaskActionListener {
    fun onTaskClicked(taskDTO: TaskDTO) {}

    fun onTaskCompletionStatusChanged(taskDTO: TaskDTO, position: Int, isCompleted: Boolean)
}
