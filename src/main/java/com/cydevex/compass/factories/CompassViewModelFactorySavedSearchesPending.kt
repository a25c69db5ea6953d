package com.cydevex.compass.factories

import com.cydevex.compass.viewmodels.savedSearches.SavedSearchViewModel

// CompassViewModelFactory's builder for the saved search results view model, apart from the others
// so that they compile without it: SavedSearchViewModel stays out of the build for now.

fun CompassViewModelFactory.savedSearchViewModel(savedSearchId: String): SavedSearchViewModel {
    return SavedSearchViewModel(
        savedSearchesService = dataProvider.createSavedSearchesService(),
        savedSearchesAPIService =
        dataProvider.createSavedSearchesApiService(),
        savedSearchService = dataProvider.createSavedSearchServiceApi(),
        savedSearchId = savedSearchId,
        sessionManager = sessionManager,
        userListingRelationService = dataProvider.createListingRelationsService(),
        gisService = dataProvider.createGisService()
    )
}
