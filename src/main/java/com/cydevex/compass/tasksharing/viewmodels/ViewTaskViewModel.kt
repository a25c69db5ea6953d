package com.cydevex.compass.tasksharing.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiv3.gen.people.api.person.Person
import apiv3.gen.tasks.tasks.api.TaskV2
import apiv3.gen.tasks.tasks.constants.TaskType

import com.cydevex.compass.tasksharing.adapters.TaskDTO
import com.cydevex.compass.tasksharing.usecases.AssignTaskUseCase
import com.cydevex.compass.tasksharing.usecases.TaskUseCase

import kotlinx.coroutines.launch

import unnamed.TaskAnalytics
import unnamed.TaskEventTracker
import unnamed.TasksApi

/**
 * Shows one task and saves inline edits as soon as they are made. Due date, type and assignee are
 * kept in separate states that are applied onto the DTO's task when saving.
 */
class ViewTaskViewModel(
    private val _taskDTO: TaskDTO,
    private val resourceType: String?,
    tasksService: TasksApi,
    private val taskUseCase: TaskUseCase
):ViewModel(){

    // ── Core state ────────────────────────────────────────────────────────────

    val taskDtoState = MutableLiveData<TaskDTO?>(_taskDTO)

    val pendingTaskState = MutableLiveData<TaskType?>(null)

    // Delete result
    val deleteResultState = MutableLiveData<Boolean?>(null)

    // Repository
    val tasksRepository = TaskUseCase(tasksService)

    // ── Edit state — seeded from current task ──────────────────────────────────

    private val dueDateState = MutableLiveData<Long?>(_taskDTO.task.dueAt)
    val assignedToState = MutableLiveData<Person?>(_taskDTO.assignedTo)

    private val taskTypeState = MutableLiveData<TaskType?>(_taskDTO.task.type)

    // Update feedback
    val errorMessageState: MutableLiveData<String?> = MutableLiveData("")
    /**
     * private set only fixes the LiveData reference, so callers can still set its value.
     */
    var updatedFlagState = MutableLiveData(false)
        private set

    // Use cases
    private var assignTaskUseCase: AssignTaskUseCase = AssignTaskUseCase(tasksService)

    // ── Convenience getter ────────────────────────────────────────────────────

    val task: TaskV2 get() = _taskDTO.task

    // ── Delete / complete ─────────────────────────────────────────────────────

    fun setCompleted(completed: Boolean) {
        _taskDTO.task.completed = completed
        // Re-emit the current DTO so observers are notified.
        taskDtoState.value = taskDtoState.value
    }

    fun deleteTask() {
        viewModelScope.launch {
            // The delete result is published before analytics. Analytics are logged whether or not
            // the delete succeeded.
            val result = taskUseCase.deleteTask(task)
            deleteResultState.value = result

            if (resourceType == "deal") {
                // Deal deletions are logged against the first primary resource's ID. Nothing is
                // logged when the resources or that ID are null.
                task.primaryResources?.firstOrNull()?.resourceId?.let { TaskAnalytics.logDealTaskDeleted(it) }
            } else {
                TaskEventTracker.INSTANCE.logTaskDeleted("view_task_page")
            }
        }
    }

    // ── Inline edit: due date ─────────────────────────────────────────────────

    fun setDueDate(dueDate: Long?) {
        // Each change is saved at once, with no batching of edits.
        dueDateState.value = dueDate
        updateTask()
    }

    // ── Inline edit: task type ────────────────────────────────────────────────

    fun setTaskType(taskType: TaskType) {
        this.taskTypeState.value = taskType
        updateTask()
    }

    // ── Update ────────────────────────────────────────────────────────────────

    /** Builds the edited TaskV2 from the current DTO with the due date and type states applied. */
    private fun buildEditedTask(): TaskV2? {
        // This writes into the DTO's own TaskV2 instead of a copy, so the DTO shows the edits
        // before the server confirms them.
        val updatedTask = taskDtoState.value?.task ?: return null
        updatedTask.dueAt = dueDateState.value
        updatedTask.type = this.taskTypeState.value
        return updatedTask
    }

    /** Returns true if the assigned-to person has changed from what's in the DTO. */
    private fun hasAssigneeChanged(): Boolean =
        assignedToState.value?.personID != taskDtoState.value?.assignedTo?.personID

    /**
     * The edit states are not reset here, so the next save applies the current due date, type and
     * assignee to this DTO's task.
     */
    fun setTaskDto(dto: TaskDTO?) {
        taskDtoState.value = dto
    }

    /** Sets a new assignee and saves the task if it differs from the DTO's. */
    fun setAssignedTo(newAssignedTo: Person) {
        assignedToState.value = newAssignedTo
        // Saves only when the personID differs from the DTO's assignee.
        if (hasAssigneeChanged()) {
            updateTask()
        }
    }

    /**
     * Saves the edited task, then — if the assignee changed — assigns the task
     * returned from the update to the new assignee.
     */
    fun updateTask() {
        viewModelScope.launch {
            val editedTask = buildEditedTask() ?: return@launch

            // ── Single update call ────────────────────────────────────────────
            val updateResponse = taskUseCase.updateTask(editedTask)

            // A null or empty status message means success. Any text is treated as an error.
            if (updateResponse.status?.message.isNullOrEmpty()) {
                // ── Handle assignee — separate call once resource is updated ──
                if (hasAssigneeChanged()) {
                    // Assigns the task the server returned. If no task came back, no assign call
                    // is made, but the DTO's assignee is still updated below.
                    updateResponse.taskV2?.let { updatedTaskV2 ->
                        assignTaskUseCase.assignTask(
                            task = updatedTaskV2,
                            assignedTo = assignedToState.value
                        )
                    }
                    // Writing the new assignee into the DTO makes hasAssigneeChanged false until
                    // it is changed again. Re-emitting notifies observers of the in-place change.
                    taskDtoState.value?.assignedTo = assignedToState.value
                    taskDtoState.value = taskDtoState.value
                }

                updateResponse.taskV2?.let {
                    // updatedFlagState is set only when the server returns a task.
                    taskDtoState.value?.task = it
                    updatedFlagState.value = true
                }
            } else {
                // Success never clears errorMessageState, so an earlier error stays until
                // overwritten.
                updateResponse.status?.message?.let { errorMessageState.value = it }
            }
        }
    }
}
