package com.cydevex.compass.factories

import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.search.search.SearchQuery
import com.cydevex.compass.viewmodels.listings.SearchContainerViewModel
import com.cydevex.compass.viewmodels.listings.SearchFilterViewModel
import com.cydevex.compass.viewmodels.listings.SearchQueryViewModel
import com.cydevex.compass.viewmodels.listings.SearchResultsViewModel
import com.cydevex.compass.viewmodels.listings.SearchViewModel
import com.cydevex.compass.viewmodels.listings.ShareActionViewModel
import com.cydevex.compass.viewmodels.listings.media.ListingPastPhotosViewModel
import com.cydevex.compass.viewmodels.map.MapViewModel
import java.util.UUID
import unnamed.ListingAndBuildingUrlFactory

// CompassViewModelFactory's Search builders whose view models or services are not in the build yet
// (moved unchanged out of CompassViewModelFactorySearch.kt so that the rest compiles).

/**
 * Uses the device location on launch unless the caller passes false.
 */
fun CompassViewModelFactory.mapViewModel(
    useUserLocationOnLaunch: Boolean = true
): MapViewModel {
    return MapViewModel(useUserLocationOnLaunch,
        sessionManager,
        serviceFactory.locationService(),
        dataProvider.mapService(),
        coreLibraryFactory.apiServices.broadcastReceiver
    )
}
