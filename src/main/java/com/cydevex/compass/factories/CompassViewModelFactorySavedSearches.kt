package com.cydevex.compass.factories

import apiv3.gen.search.search.SearchQuery
import com.cydevex.compass.repo.EditSaveSearchRepo
import com.cydevex.compass.usecases.EditSaveSearchUseCase
import com.cydevex.compass.viewmodels.savedSearches.EditSavedSearchViewModel
import com.cydevex.compass.viewmodels.savedSearches.SaveSearchViewModel
import com.cydevex.compass.viewmodels.savedSearches.SavedSearchNotificationPreferenceViewModel
import com.cydevex.compass.viewmodels.savedSearches.SavedSearchSettingsViewModel
import com.cydevex.compass.viewmodels.savedSearches.SavedSearchViewModel
import com.cydevex.compass.viewmodels.savedSearches.agentSaveSearch.CreateNewSaveSearchViewModel

// CompassViewModelFactory's builders for the SavedSearches view models, apart from the class so that they
// compile with those view models.

/**
 * A new view model is created per call, directly over the notifications service without a
 * repository wrapper.
 */
fun CompassViewModelFactory.savedSearchNotificationPreferenceViewModel(savedSearchId: String): SavedSearchNotificationPreferenceViewModel {

    val repository = dataProvider.savedSearchNotificationsService()

    return SavedSearchNotificationPreferenceViewModel(
        repository,
        savedSearchId,
        sessionManager
    )
}

fun CompassViewModelFactory.savedSearchViewModel(savedSearchId: String): SavedSearchViewModel {
    return SavedSearchViewModel(
        searchService = dataProvider.savedSearchService(),
        clientDashboardNetworkService =
        dataProvider.savedSearchesListService(),
        userService = dataProvider.savedSearchListingsService(),
        savedSearchId = savedSearchId,
        sessionManager = sessionManager,
        listingDetailService = dataProvider.listingDetailService(),
        coreLibraryListingService = dataProvider.coreListingService()
    )
}

/**
 * The id, name and query are bound into the use case, not the view model, so one use case
 * instance serves exactly one saved search.
 */
fun CompassViewModelFactory.editSavedSearchViewModel(
    savedSearchId: String,
    savedSearchName: String, searchQuery: String?
): EditSavedSearchViewModel {
    return EditSavedSearchViewModel(
        editSaveSearchUseCase = EditSaveSearchUseCase(
            repo = EditSaveSearchRepo(
                savedSearchService = dataProvider.savedSearchService(),
                savedSearchesNotificationsService = dataProvider.savedSearchNotificationsService(),
                authService = dataProvider.authService()
            ),
            savedSearchId = savedSearchId, savedSearchName = savedSearchName,
            searchQuery = searchQuery,
            sessionManager = sessionManager
        )
    )
}

fun CompassViewModelFactory.saveSearchViewModel(savedSearchId: String): SaveSearchViewModel {
    return SaveSearchViewModel(
        savedSearchService = dataProvider.savedSearchService(),
        notificationService = dataProvider.savedSearchNotificationsService(),
        savedSearchId = savedSearchId,
        authenticatedUser = sessionManager.user,
        contactValidator = coreLibraryFactory.dataProvider().contactValidator()
    )
}

fun CompassViewModelFactory.savedSearchSettingsViewModel(
    savedSearchId: String, initialSavedSearchName: String
): SavedSearchSettingsViewModel = SavedSearchSettingsViewModel(
    dataProvider.savedSearchService(), dataProvider.savedSearchNotificationsService(),
    savedSearchId, initialSavedSearchName, sessionManager.user,
    coreLibraryFactory.dataProvider().contactValidator()
)

/**
 * The user is read at creation, so the view model carries null if built while signed out.
 */
fun CompassViewModelFactory.createNewSaveSearchViewModel(searchQuery: SearchQuery): CreateNewSaveSearchViewModel {
    return CreateNewSaveSearchViewModel(
        authenticatedUser = sessionManager.user, searchQuery = searchQuery,
        savedSearchService = dataProvider.savedSearchesListService(),
        notificationService = dataProvider.savedSearchNotificationsService(),
    )
}
