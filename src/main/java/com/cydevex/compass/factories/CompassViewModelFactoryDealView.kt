/*
 * These builders make the view models behind one deal screen: the deal itself, its tasks and its
 * notes. Each call builds its own repository and use case chains from dataProvider services. The
 * tasks and notes builders also pass sessionManager itself, not a value read from it.
 */
package com.cydevex.compass.factories

import com.cydevex.compass.businessTracker.notes.viewModel.DealNotesViewModel
import com.cydevex.compass.businessTracker.repositories.DealDetailsRepositoryImpl
import com.cydevex.compass.businessTracker.repositories.DealsRepositoryImpl
import com.cydevex.compass.businessTracker.tasks.viewModels.DealTasksViewModel
import com.cydevex.compass.businessTracker.viewModels.DealViewModel
import com.cydevex.compass.repo.NotesRepositoryImpl
import com.cydevex.compass.tasksharing.usecases.GetTeamMembersUseCase
import unnamed.DealsUseCase
import unnamed.GetDealTasksUseCase
import unnamed.NotesUseCase
import unnamed.TaskViewState

// CompassViewModelFactory's builders for the deal screen (DealViewFragment) and its tasks and notes
// sections, apart from the other Deals builders so that they compile with their view models.

fun CompassViewModelFactory.dealViewModel(
    dealId: String,
    dealName: String = "",
    teamId: String = ""
) = DealViewModel(
    selectedDealId = dealId, accountName = dealName, accountContactId = teamId,
    apiRespository = DealsUseCase(
        DealsRepositoryImpl(
            dataProvider.createDealsApi(),
            dataProvider.createBoardsApi()
        )
    ),
    dealDetailsRepository = DealDetailsRepositoryImpl(
        dataProvider.createSiriusAggregation(), dataProvider.createDealsApi(), dataProvider.createBoardsApi()
    )
)

/**
 * The tasks API and contacts API are each requested twice. One instance goes to the view model
 * directly, and the other goes into GetDealTasksUseCase or GetTeamMembersUseCase. sessionManager
 * likewise reaches both the team members use case and the view model.
 */
fun CompassViewModelFactory.dealTasksViewModel(
    dealId: String,
    noTaskCountString: String,
    pendingCountString: String,
    taskSharedViewModel: TaskViewState
) = DealTasksViewModel(
    dealId, noTaskCountString, pendingCountString,
    taskSharedViewModel, dataProvider.createTasksApi(), dataProvider.createDealsApi(),
    dataProvider.createContactsApi(),
    GetTeamMembersUseCase(dataProvider.createContactsApi(), sessionManager),
    GetDealTasksUseCase(dataProvider.createTasksApi()),
    sessionManager
)

/**
 * The dealId argument becomes accountContactId and teamMembers becomes contactId. The notes
 * repository combines the contacts API, the folder notes aggregator API and the tasks API.
 */
fun CompassViewModelFactory.dealNotesViewModel(dealId: String, teamMembers: List<String>) = DealNotesViewModel(
    accountContactId = dealId,
    contactId = teamMembers,
    userManager = sessionManager,
    notesService = NotesUseCase(
        NotesRepositoryImpl(
            dataProvider.createContactsApi(),
            dataProvider.createFolderNotesAggregatorApi(),
            dataProvider.createTasksApi()
        )
    )
)
