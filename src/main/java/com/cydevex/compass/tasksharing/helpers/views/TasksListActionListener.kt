package com.cydevex.compass.tasksharing.helpers.views

import androidx.navigation.findNavController
import com.cydevex.compass.R
import com.cydevex.compass.tasksharing.adapters.TaskDTO
import com.cydevex.compass.tasksharing.fragments.ViewAllTasksFragmentDirections
import com.cydevex.corelibrary.agtc.runRequest
import com.cydevex.router.models.nav.DealTaskNavData

import unnamed.TaskActionListener
import unnamed.TaskAnalytics
import unnamed.TaskCompletionUseCase
import unnamed.TaskEventTracker
import unnamed.navigateSafely
import unnamed.showSnackbar

/**
 * Implementation of [TaskActionListener] to navigate to task details and allow for completing/uncompleting tasks.
 */
class TasksListActionListener(
    private val view: TasksListView,
    private val origin: String?,
    private val list: List<String>?,
    private val taskCompletionUseCase: TaskCompletionUseCase,
    private val onTaskCompleted: (() -> Unit)?,
) : TaskActionListener {

    /**
     * Updates the completion status of the provided [taskDTO], and shows a completed snackbar if [isCompleted] is true.
     * Refreshes the task list after a completion status change occurs.
     */
    override fun onTaskCompletionStatusChanged(taskDTO: TaskDTO, position: Int, isCompleted: Boolean) {
        // Local state, snackbar and row refresh change only after the request succeeds; errors are
        // swallowed, leaving the UI as it was.
        taskCompletionUseCase.updateCompletionStatus(listOf(taskDTO.task), isCompleted).runRequest(
            this,
            onSuccess = {
                taskDTO.task.completed = isCompleted
                showCompletedSnackBar(taskDTO, position, isCompleted)

                if(!view.viewBinding.rvTask.isComputingLayout) {
                    view.adapter.notifyItemChanged(position)
                }

                onTaskCompleted?.invoke()
                if (origin == "deal" && isCompleted) {
                    // Logged only for completions, not un-completions, and only when the linked
                    // resource has an id.
                    taskDTO.linkedResource.resourceId?.let { id -> TaskAnalytics.logDealTaskCompleted(id) }
                }

            },
            onError = {}
        )
    }

    /**
     * Navigates to the details of the clicked task
     */
    override fun onTaskClicked(taskDTO: TaskDTO) {
        // Runs the interface's default handling before navigating.
        super.onTaskClicked(taskDTO)
        view.findNavController().navigateSafely(
            ViewAllTasksFragmentDirections.actionToTaskView(
                taskDTO, origin, DealTaskNavData(null, null, list)
            )
        )
    }

    /**
     * Shows snackbar after [isCompleted] is set to true.
     * Uncompletes the task when the snackbar "Undo" is pressed
     */
    private fun showCompletedSnackBar(taskDTO: TaskDTO, position: Int, isCompleted: Boolean) {
        // Un-completing shows no snackbar and offers no undo.
        if (isCompleted) {
            view.viewBinding.rvTask.showSnackbar(
                view.context.getString(R.string.task_completed),
                view.context.getString(R.string.undo),
                {
                    // Undo sends a new request setting the task back to incomplete, reusing the
                    // position captured when the snackbar was shown.
                    taskCompletionUseCase.updateCompletionStatus(listOf(taskDTO.task), false)
                        .runRequest(this@TasksListActionListener, onSuccess = {
                            taskDTO.task.completed = false
                            if (origin != "deal") {
                                // Undo is logged only outside the "deal" origin.
                                TaskEventTracker.INSTANCE.logTaskUndoComplete("tasks_page")
                            }
                            if(!view.viewBinding.rvTask.isComputingLayout) {
                                view.adapter.notifyItemChanged(position)
                            }
                            onTaskCompleted?.invoke()
                        }, onError = {})
                },
                referenceClassName = TasksListActionListener::class.java.simpleName,
            )
        }
    }
}
