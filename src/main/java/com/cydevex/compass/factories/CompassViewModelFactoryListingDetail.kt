package com.cydevex.compass.factories

import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.compass.listingsAndBuildings.helpers.MediaGalleryCTA
import unnamed.ListingAndBuildingUrlFactory
import unnamed.ListingDetailViewModel

// CompassViewModelFactory's builders for the older listing detail's screens (ListingDetailActivity and
// its media gallery), apart from the class so that they compile with those view models.

/** The media gallery of [processedListing], opened on [selectedMediaTab]; [isSaved] starts its save state. */
fun CompassViewModelFactory.fromListing(
    processedListing: ProcessedListing,
    isSaved: Boolean,
    selectedMediaTab: MediaGalleryCTA,
) = ListingDetailViewModel(
    processedListing,
    isSaved,
    selectedMediaTab,
    null,
    ListingAndBuildingUrlFactory(coreLibraryFactory.endpointManager.baseUrl),
    sessionManager
)
