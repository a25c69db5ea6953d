/*
 * Builds the saved search view models from the caller's id, name or query plus services from
 * dataProvider and the session. Two saved search services exist side by side:
 * createSavedSearchesService feeds the edit, save and settings builders, while
 * createSavedSearchesApiService feeds the create builder. The edit builder is the only one that
 * nests, view model over use case over repo, and the id and name go to the use case rather than
 * the view model.
 */
package com.cydevex.compass.factories

import apiv3.gen.search.search.SearchQuery
import com.cydevex.compass.repo.EditSaveSearchRepo
import com.cydevex.compass.usecases.EditSaveSearchUseCase
import com.cydevex.compass.viewmodels.savedSearches.EditSavedSearchViewModel
import com.cydevex.compass.viewmodels.savedSearches.SaveSearchViewModel
import com.cydevex.compass.viewmodels.savedSearches.SavedSearchNotificationPreferenceViewModel
import com.cydevex.compass.viewmodels.savedSearches.SavedSearchSettingsViewModel
import com.cydevex.compass.viewmodels.savedSearches.agentSaveSearch.CreateNewSaveSearchViewModel

// CompassViewModelFactory's builders for the SavedSearches view models, apart from the class so that they
// compile with those view models.

fun CompassViewModelFactory.savedSearchNotificationPreferenceViewModel(savedSearchId: String): SavedSearchNotificationPreferenceViewModel {

    // The notifications API is this view model's only service and is passed positionally first, so
    // the order repository, savedSearchId, sessionManager must match the constructor.
    val repository = dataProvider.createNotificationsApi()

    return SavedSearchNotificationPreferenceViewModel(
        repository,
        savedSearchId,
        sessionManager
    )
}

fun CompassViewModelFactory.editSavedSearchViewModel(
    savedSearchId: String,
    savedSearchName: String, searchQuery: String?
): EditSavedSearchViewModel {
    // searchQuery may be null and becomes the use case's collectionId as is; the repo receives
    // three services from dataProvider.
    return EditSavedSearchViewModel(
        editSaveSearchUseCase = EditSaveSearchUseCase(
            repo = EditSaveSearchRepo(
                savedSearchesService = dataProvider.createSavedSearchesService(),
                notificationService = dataProvider.createNotificationsApi(),
                collectionsQueryService = dataProvider.createCollectionsQueryService()
            ),
            saveSearchId = savedSearchId, saveSearchName = savedSearchName,
            collectionId = searchQuery,
            sessionManager = sessionManager
        )
    )
}

fun CompassViewModelFactory.saveSearchViewModel(savedSearchId: String): SaveSearchViewModel {
    return SaveSearchViewModel(
        savedSearchesService = dataProvider.createSavedSearchesService(),
        notificationService = dataProvider.createNotificationsApi(),
        savedSearchId = savedSearchId,
        user = sessionManager.user,
        networkBroadcastReceiverService = coreLibraryFactory.apiServices.broadcastReceiver
    )
}

/**
 * Takes the same services as saveSearchViewModel, passed by position; the user is read from
 * sessionManager when the view model is built.
 */
fun CompassViewModelFactory.savedSearchSettingsViewModel(
    savedSearchId: String, initialSavedSearchName: String
): SavedSearchSettingsViewModel = SavedSearchSettingsViewModel(
    dataProvider.createSavedSearchesService(), dataProvider.createNotificationsApi(),
    savedSearchId, initialSavedSearchName, sessionManager.user,
    coreLibraryFactory.apiServices.broadcastReceiver
)

fun CompassViewModelFactory.createNewSaveSearchViewModel(searchQuery: SearchQuery): CreateNewSaveSearchViewModel {
    return CreateNewSaveSearchViewModel(
        user = sessionManager.user, searchQuery = searchQuery,
        savedSearchesAPIService = dataProvider.createSavedSearchesApiService(),
        notificationService = dataProvider.createNotificationsApi(),
    )
}
