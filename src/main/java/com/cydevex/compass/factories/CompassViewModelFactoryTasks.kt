package com.cydevex.compass.factories

import apiv3.gen.contacts.api.contact.Contact
import com.cydevex.compass.businessTracker.repositories.DealsRepositoryImpl
import com.cydevex.compass.businessTracker.repositories.ViewAllDealRepo
import com.cydevex.compass.tasksharing.adapters.TaskDTO
import com.cydevex.compass.tasksharing.fragments.TasksListScreenType
import com.cydevex.compass.tasksharing.usecases.ContactsUseCase
import com.cydevex.compass.tasksharing.usecases.GetTeamMembersUseCase
import com.cydevex.compass.tasksharing.usecases.TaskUseCase
import com.cydevex.compass.tasksharing.viewmodels.AddEditTaskViewModel
import com.cydevex.compass.tasksharing.viewmodels.AssignTaskViewModel
import com.cydevex.compass.tasksharing.viewmodels.TaskBusinessFolderViewModel
import com.cydevex.compass.tasksharing.viewmodels.TaskContactsViewModel
import com.cydevex.compass.tasksharing.viewmodels.TasksFilterViewModel
import com.cydevex.compass.tasksharing.viewmodels.TasksListViewModel
import com.cydevex.compass.tasksharing.viewmodels.ViewTaskViewModel
import unnamed.TaskViewState
import unnamed.CollaborateDealsLoader

// CompassViewModelFactory's builders for the Tasks view models, apart from the class so that they
// compile with those view models.

/**
 * Returned from the compass service factory, not constructed here. The tasks list and deal tasks view
 * models take this value as a parameter instead of fetching it themselves.
 */
fun CompassViewModelFactory.taskViewModel(): TaskViewState {
    return compassFactory.service.taskSharedViewModel
}

/**
 * The same sessionManager is handed to both the team-members use case and the view model.
 */
fun CompassViewModelFactory.tasksFilterViewModel() =
    TasksFilterViewModel(
        useCase = GetTeamMembersUseCase(
            contactsService = dataProvider.createContactsApi(),
            sessionManager = sessionManager
        ),
        authenticatedUser = sessionManager
    )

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
    tasksService = dataProvider.taskService(),
    dealsService = dataProvider.createDealsApi(),
    contactsService = dataProvider.createContactsApi(),
    taskSharedViewModel = taskSharedViewModel
)

fun CompassViewModelFactory.taskContactsViewModel() = TaskContactsViewModel(
    contactsUseCase = ContactsUseCase(
        contactsService = dataProvider.createContactsApi(),
        authenticatedUser = sessionManager
    )
)

fun CompassViewModelFactory.taskBusinessFolderViewModel() = TaskBusinessFolderViewModel(
    CollaborateDealsLoader(
        repo = ViewAllDealRepo(
            DealsRepositoryImpl(
                dataProvider.createDealsApi(),
                dataProvider.createBoardsApi()
            )
        )
    )
)

fun CompassViewModelFactory.assignTaskViewModel(): AssignTaskViewModel {
    return AssignTaskViewModel(
        authenticatedUser = sessionManager,
        useCase = GetTeamMembersUseCase(
            contactsService = dataProvider.createContactsApi(),
            sessionManager = sessionManager
        )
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
        tasksService = dataProvider.taskService(),
        taskUseCase = TaskUseCase(
            taskService = dataProvider.taskService()
        )
    )
}

/**
 * task, transaction and both ids are all nullable and are forwarded unchanged.
 */
fun CompassViewModelFactory.addEditTaskViewModel(task: TaskDTO?, transaction: Contact?, contactId: String?, transactionId: String?): AddEditTaskViewModel {
    return AddEditTaskViewModel(
        taskDto = task,
        contact = transaction,
        btFolderId = contactId,
        btFolderName = transactionId,
        tasksService = dataProvider.taskService(),
        taskUseCase = TaskUseCase(
            taskService = dataProvider.taskService()
        ),
        sessionManager = sessionManager
    )
}
