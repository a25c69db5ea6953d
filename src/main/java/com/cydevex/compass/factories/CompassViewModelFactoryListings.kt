package com.cydevex.compass.factories

import com.cydevex.compass.listingsV2.viewModels.ListingDetailV2ViewModel

// CompassViewModelFactory's builders for the Listings view models, apart from the class so that they
// compile with those view models.

/** The listing detail screen's view model, for the listing with this SHA. */
fun CompassViewModelFactory.listingDetailV2ViewModel(listingSha: String?) = ListingDetailV2ViewModel(
    listingSha,
    dataProvider.createListingRelationsService(),
)
