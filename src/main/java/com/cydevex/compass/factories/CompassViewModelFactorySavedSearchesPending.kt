package com.cydevex.compass.factories

import com.cydevex.compass.viewmodels.savedSearches.SavedSearchViewModel

// CompassViewModelFactory's builder for the saved search results view model, apart from the others:
// the results screen it serves (SavedSearchFragment) is not in the tree.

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
