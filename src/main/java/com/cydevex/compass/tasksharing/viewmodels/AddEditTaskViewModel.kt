/*
 * Backs a form that creates a task or edits an existing one: each field lives in its own LiveData,
 * seeded from the TaskDTO in edit mode or from defaults in create mode. Every setter writes its
 * field and then recomputes saveEnabledState. addOrUpdateTask runs in viewModelScope. In create
 * mode it builds a new TaskV2, creates it and assigns it. In edit mode it writes the form into the
 * DTO's own task, updates it, and reassigns only when the assignee changed. Outcomes reach the UI
 * through the response, error and loading LiveData.
 */
package com.cydevex.compass.tasksharing.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiv3.gen.common.application.ResourceRef
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.people.api.person.Person
import apiv3.gen.tasks.tasks.api.TaskV2
import apiv3.gen.tasks.tasks.constants.TaskType
import apiv3.gen.tasks.tasksservice.CreateTaskResponse
import apiv3.gen.tasks.tasksservice.UpdateTaskResponse
import com.cydevex.compass.tasksharing.adapters.TaskDTO
import com.cydevex.compass.tasksharing.adapters.TaskLinkedResource
import com.cydevex.compass.tasksharing.usecases.AssignTaskUseCase
import com.cydevex.compass.tasksharing.usecases.TaskUseCase
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import unnamed.SessionHandler
import unnamed.TaskViewState
import unnamed.TasksApi

class AddEditTaskViewModel(
    val taskDto: TaskDTO? = null, // null = create mode, non-null = edit mode
    private val contact: Contact?,
    private val btFolderId: String? = null,
    private val btFolderName: String? = null,
    tasksService: TasksApi,
    private val taskUseCase: TaskUseCase,
    private val sessionManager: SessionHandler
) : ViewModel() {

    /**
     * saveEnabledState starts false even in edit mode and is only recomputed by the setters, so an
     * untouched form cannot be saved.
     */
    val titleState = MutableLiveData(taskDto?.task?.title ?: "")
    val descriptionState = MutableLiveData(taskDto?.task?.description ?: "")
    val dueDateState = MutableLiveData<Long?>(taskDto?.task?.dueAt)
    /**
     * Edit mode keeps the DTO's assignee, even when it is null; create mode defaults to the
     * signed-in user.
     */
    val assignedToState = MutableLiveData<Person?>(
        if (hasTaskDto) taskDto?.assignedTo else sessionUser
    )
    val taskTypeState = MutableLiveData(if (hasTaskDto) taskDto?.task?.type else TaskType.TODO)
    /**
     * Resolved once at construction; later changes go through setLinkedResource.
     */
    val linkedResourceState = MutableLiveData(resolveLinkedResource())
    /**
     * Empty until a save returns a non-empty status message, which is then copied here.
     */
    val errorState = MutableLiveData("")
    val assignTaskUseCase = AssignTaskUseCase(tasksService)
    val createResponseState = MutableLiveData<CreateTaskResponse?>(null)
    val updateResponseState = MutableLiveData<UpdateTaskResponse?>(null)

    val loadingState = MutableLiveData(false)
    val saveEnabledState = MutableLiveData(false)

    /**
     * In edit mode, a changed due date sets this listener's pending-tasks flag to true before the
     * update is sent.
     */
    var listener: TaskViewState? = null

    private fun setLoading(loading: Boolean) {
        loadingState.setValue(loading)
    }

    /**
     * Picks the first match: the DTO's own linked resource, then the contact, then the folder. For
     * example, editing a task that already has a linked resource ignores any contact passed in.
     */
    private fun resolveLinkedResource(): TaskLinkedResource = when {
        taskDto?.linkedResource != null -> taskDto.linkedResource
        contact != null -> TaskLinkedResource.LinkedToContact(contact)
        btFolderId != null -> TaskLinkedResource.LinkedToBTFolder(dealId = btFolderId, dealName = btFolderName)
        else -> TaskLinkedResource.LinkedToNone.NONE
    }


    /*
     * True when an existing TaskDTO was passed in, i.e. edit mode */
    val hasTaskDto get() = taskDto !=null

    /**
     * Read from the session on every access, so it reflects the current user rather than the one
     * at construction.
     */
    val sessionUser: Person? get() = sessionManager.user?.person


    // Task properties change handlers

    fun setTitle(newTitle: String) {
        // Every setter follows the same two steps, and LiveData.setValue requires the main thread.
        titleState.setValue(newTitle)
        updateSaveEnabled()
    }


    fun setTaskType(newTaskType: TaskType) {
        taskTypeState.setValue(newTaskType)
        updateSaveEnabled()
    }

    fun setDueDate(newDueAt: Long?) {
        dueDateState.setValue(newDueAt)
        updateSaveEnabled()
    }

    fun setDescription(newDescription: String) {
        descriptionState.setValue(newDescription)
        updateSaveEnabled()
    }

    fun setAssignedTo(newAssignedTo: Person) {
        assignedToState.setValue(newAssignedTo)
        updateSaveEnabled()
    }

    fun setLinkedResource(newLinkedResource: TaskLinkedResource) {
        linkedResourceState.setValue(newLinkedResource)
        updateSaveEnabled()
    }

    private fun updateSaveEnabled() {
        // Create mode only needs a non-empty title. Edit mode also needs at least one field to
        // differ from the DTO. If a task titled "A" is retyped to "B" and back to "A", save
        // becomes disabled again. The assignee is compared by personID, so a different Person
        // object with the same ID is not counted as a change.
        val enabled = if (hasTaskDto) {
            !titleState.getValue().isNullOrEmpty() && (
                    titleState.getValue() != taskDto?.task?.title ||
                            descriptionState.getValue() != taskDto?.task?.description ||
                            assignedToState.getValue()?.personID != taskDto?.assignedTo?.personID ||
                            dueDateState.getValue() != taskDto?.task?.dueAt ||
                            taskTypeState.getValue() != taskDto?.task?.type ||
                            // Compare resource id, not full object
                            linkedResourceState.getValue()?.resourceId != taskDto?.linkedResource?.resourceId
                    )
        } else {
            !titleState.getValue().isNullOrEmpty()
        }
        saveEnabledState.setValue(enabled)
    }

    private fun updateDtoTask(): TaskV2? {
        // apply writes into the taskDto.task object itself rather than a copy. After this runs,
        // due-date comparisons against taskDto.task see the new values. The assignee is not
        // written here, and the linked resource only when it changed, so an unchanged task keeps
        // the primary resources it has.
        return taskDto?.task?.apply {
            title = titleState.getValue()
            description = descriptionState.getValue()
            dueAt = dueDateState.getValue()
            type = taskTypeState.getValue()
            // When the chosen resource is NONE, primaryResources is cleared to null; otherwise it
            // becomes a single ResourceRef built from the resource's type and id.
            if (linkedResourceState.getValue()?.resourceId != taskDto?.linkedResource?.resourceId) primaryResources =
                if(linkedResourceState.getValue() == TaskLinkedResource.LinkedToNone.NONE) null else
                    mutableListOf(ResourceRef().apply {
                        resourceType = linkedResourceState.getValue()?.resourceType
                        resourceId = linkedResourceState.getValue()?.resourceId
                    })
        }
    }

    private fun isAssigneeChanged(): Boolean {
        return assignedToState.getValue()?.personID != taskDto?.assignedTo?.personID
    }

    /**
     * This must run before updateDtoTask, which overwrites taskDto.task.dueAt; after that it would
     * always return false.
     */
    private fun isDueDateChanged(): Boolean {
        val itemDueDate = taskDto?.task?.dueAt
        return itemDueDate != dueDateState.getValue()
    }

    fun addOrUpdateTask() {
        viewModelScope.launch {
            // Every exit path below resets loading to false.
            setLoading(true)

            if(!hasTaskDto) {
               // CREATE mode
                val newTask = buildTaskFromFields()
                val response = taskUseCase.createTask(newTask)

                // A non-empty status message counts as failure. The error is posted, no assignment
                // is attempted and createResponseState stays null.
                if (!response.status?.message.isNullOrEmpty()) {
                    (response.status?.message)?.let { errorState.setValue(it) }
                    setLoading(false)
                    return@launch
                }

                // Assignment uses the task the server returned. If taskV2 is null, nothing is
                // assigned but the response is still published.
                response.taskV2?.let { createdTask ->
                    val assignee = assignedToState.getValue()
                    assignTaskUseCase.assignTask(createdTask, assignee)
                }
                createResponseState.setValue(response)

            } else {
                // UPDATE mode

                if(isDueDateChanged()) {
                    listener?.getPendingTasks()?.setValue(true)
                }

                // The null branch is reached only when the DTO has no task; it returns without a
                // request or a response.
                val updatedDtoTask = updateDtoTask()?: run {
                    setLoading(false)
                    return@launch
                }
                val response = taskUseCase.updateTask(updatedDtoTask)

                if (!response.status?.message.isNullOrEmpty()) {
                    (response.status?.message)?.let { errorState.setValue(it) }
                    setLoading(false)
                    return@launch
                }

                // ── ASSIGN TASK IF ASSIGNEE CHANGED ───────────
                if (isAssigneeChanged()) {
                    // Assigns the server's updated copy, not the locally mutated DTO task.
                    // isAssigneeChanged still works here because updateDtoTask never writes the
                    // assignee.
                    val updatedTask = response.taskV2
                    updatedTask?.let { task ->
                        val assignee = assignedToState.getValue()
                        assignTaskUseCase.assignTask(task, assignee)
                    }
                }

                // Published only after any reassignment has been attempted.
                updateResponseState.setValue(response)
            }

            setLoading(false)
        }
    }

    /**
     * Uses the same resource mapping as updateDtoTask, but always sets primaryResources because
     * there is no earlier value to keep.
     */
    private fun buildTaskFromFields(): TaskV2 {
        return TaskV2().apply {
            title = titleState.getValue()
            description = descriptionState.getValue()
            dueAt = dueDateState.getValue()
            type = taskTypeState.getValue()
            primaryResources =
                if(linkedResourceState.getValue() == TaskLinkedResource.LinkedToNone.NONE) null else
                    mutableListOf(ResourceRef().apply {
                        resourceType = linkedResourceState.getValue()?.resourceType
                        resourceId = linkedResourceState.getValue()?.resourceId
                    })
        }
    }
}
