/*
 * Extension builders on CompassViewModelFactory for the task filter, task contacts, business
 * folder and assign task screens. Each call constructs a fresh view model and fresh services from
 * dataProvider, so no two results share a use case, repository or API client. Where a view model
 * needs the signed-in user, sessionManager itself is passed rather than a user read from it, so
 * the view model sees the session at the time it asks.
 */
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
 * Only the use case reaches the view model, and sessionManager is handed to the use case as the
 * authenticated user.
 */
fun CompassViewModelFactory.taskContactsViewModel() = TaskContactsViewModel(
    contactsUseCase = ContactsUseCase(
        contactsService = dataProvider.createContactsApi(),
        authenticatedUser = sessionManager
    )
)

/**
 * Built inside out: the deals and boards APIs feed DealsRepositoryImpl, ViewAllDealRepo wraps it,
 * and the loader wraps that.
 */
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

/**
 * Built the same way as tasksFilterViewModel, but with its own GetTeamMembersUseCase and contacts
 * API on each call.
 */
fun CompassViewModelFactory.assignTaskViewModel(): AssignTaskViewModel {
    return AssignTaskViewModel(
        authenticatedUser = sessionManager,
        useCase = GetTeamMembersUseCase(
            contactsService = dataProvider.createContactsApi(),
            sessionManager = sessionManager
        )
    )
}
