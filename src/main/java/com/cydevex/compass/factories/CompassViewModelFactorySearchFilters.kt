package com.cydevex.compass.factories

import apiv3.gen.search.search.SearchQuery
import com.cydevex.compass.viewmodels.listings.ConsumerSearchFilterViewModel

// CompassViewModelFactory's builder of the consumer filters screen (moved out of
// CompassViewModelFactorySearchPending.kt).

fun CompassViewModelFactory.consumerSearchFilterViewModel(
    searchQuery: SearchQuery,
    areSchoolsLayerEnabled: Boolean,
    areFloodZonesLayerEnabled: Boolean
): ConsumerSearchFilterViewModel =
    ConsumerSearchFilterViewModel(
        searchQuery = searchQuery,
        isSchoolsLayerEnabled = areSchoolsLayerEnabled,
        isFloodZonesLayerEnabled = areFloodZonesLayerEnabled,
        compassSearchService = compassFactory.service.searchPersistenceService
    )
