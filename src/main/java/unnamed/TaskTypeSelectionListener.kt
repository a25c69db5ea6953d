package unnamed

import apiv3.gen.tasks.tasks.constants.TaskType

/** Hears the type picked in the task's type sheet. */
fun interface TaskTypeSelectionListener {
    fun onTaskTypeSelected(type: TaskType)
}
