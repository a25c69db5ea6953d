package com.cydevex.compass.factories

import apiv3.gen.contacts.api.contact.Contact
import com.cydevex.compass.tasksharing.adapters.TaskDTO
import com.cydevex.compass.tasksharing.fragments.TasksListScreenType
import com.cydevex.compass.tasksharing.usecases.TaskUseCase
import com.cydevex.compass.tasksharing.viewmodels.AddEditTaskViewModel
import com.cydevex.compass.tasksharing.viewmodels.TasksListViewModel
import com.cydevex.compass.tasksharing.viewmodels.ViewTaskViewModel
import unnamed.TaskViewState

// CompassViewModelFactory's builders for the task lists, the add/edit and the view task screens
// (TaskSharingActivity), apart from the other Tasks builders so that they compile with their
// view models.

/**
 * Returned from the compass service factory, not constructed here. The tasks list and deal tasks view
 * models take this value as a parameter instead of fetching it themselves.
 */
fun CompassViewModelFactory.taskViewModel(): TaskViewState {
    return compassFactory.service.taskSharedViewModel
}

/**
 * taskSharedViewModel comes from the caller, normally taskViewModel(). Passing a different
 * instance separates this list from whatever else holds the shared one.
 */
fun CompassViewModelFactory.tasksListViewModel(
    screenType: TasksListScreenType,
    taskSharedViewModel: TaskViewState
) = TasksListViewModel(
    sessionManager = sessionManager,
    screenType = screenType,
    tasksService = dataProvider.createTasksApi(),
    dealsService = dataProvider.createDealsApi(),
    contactsService = dataProvider.createContactsApi(),
    taskSharedViewModel = taskSharedViewModel
)

/**
 * task, transaction and both ids are all nullable and are forwarded unchanged.
 */
fun CompassViewModelFactory.addEditTaskViewModel(task: TaskDTO?, transaction: Contact?, contactId: String?, transactionId: String?): AddEditTaskViewModel {
    return AddEditTaskViewModel(
        taskDto = task,
        contact = transaction,
        btFolderId = contactId,
        btFolderName = transactionId,
        tasksService = dataProvider.createTasksApi(),
        taskUseCase = TaskUseCase(
            taskService = dataProvider.createTasksApi()
        ),
        sessionManager = sessionManager
    )
}

/**
 * The task service is passed both directly and wrapped in a new TaskUseCase. Both wrap the
 * same dataProvider call.
 */
fun CompassViewModelFactory.viewTaskViewModel(taskDTO: TaskDTO, taskId: String?): ViewTaskViewModel {
    return ViewTaskViewModel(
        _taskDTO = taskDTO,
        resourceType = taskId,
        tasksService = dataProvider.createTasksApi(),
        taskUseCase = TaskUseCase(
            taskService = dataProvider.createTasksApi()
        )
    )
}
