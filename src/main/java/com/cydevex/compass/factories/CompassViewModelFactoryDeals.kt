/*
 * Adds two builders to CompassViewModelFactory. Each returns a new view model wired to a service
 * it gets from dataProvider on that call. Nothing is kept between calls, and the builders can be
 * called in any order.
 */
package com.cydevex.compass.factories

import com.cydevex.compass.businessTracker.create.viewModels.FolderDetailsViewModel
import com.cydevex.compass.businessTracker.notes.viewModel.DealNotesViewModel
import com.cydevex.compass.businessTracker.repositories.DealsRepositoryImpl
import com.cydevex.compass.businessTracker.repositories.ViewAllDealRepo
import com.cydevex.compass.businessTracker.tasks.viewModels.DealTasksViewModel
import com.cydevex.compass.businessTracker.viewModels.SearchAddressViewModel
import com.cydevex.compass.repo.NotesRepositoryImpl
import com.cydevex.compass.tasksharing.usecases.GetTeamMembersUseCase
import unnamed.DealsUseCase
import unnamed.GetDealTasksUseCase
import unnamed.NotesUseCase
import unnamed.TaskViewState

// CompassViewModelFactory's builders for the Deals view models, apart from the class so that they
// compile with those view models.

fun CompassViewModelFactory.folderDetailsViewModel(): FolderDetailsViewModel {
    // The deals API is the folder details view model's only dependency.
    return FolderDetailsViewModel(dataProvider.createDealsApi())
}

/**
 * sessionManager.user is read here, so the view model is given the user as of this call.
 */
fun CompassViewModelFactory.searchAddressViewModel() = SearchAddressViewModel(
    dataProvider.createSearchSuggestionsApi(), sessionManager.user
)
