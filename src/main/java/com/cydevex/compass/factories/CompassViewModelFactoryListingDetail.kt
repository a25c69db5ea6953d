package com.cydevex.compass.factories

import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.compass.listingsAndBuildings.helpers.MediaGalleryCTA
import unnamed.ListingAndBuildingUrlFactory
import java.util.UUID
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

/**
 * The older listing detail screen's view model: the listing given (if any), loaded again by its
 * SHA [listingId], else by [propertyId]; [feature] names the part of the app that opened it and
 * [attemptId] the search attempt that found it.
 */
fun CompassViewModelFactory.listingDetailViewModel(
    processedListing: ProcessedListing?,
    listingId: String?,
    propertyId: String?,
    feature: String,
    attemptId: UUID?,
) = com.cydevex.compass.viewmodels.listings.ListingDetailViewModel(
    dataProvider.createListingRelationsService(),
    processedListing,
    listingId,
    propertyId,
    sessionManager,
    ListingAndBuildingUrlFactory(coreLibraryFactory.endpointManager.baseUrl),
    compassFactory.service.application.referringAgent,
    feature,
    coreLibraryFactory.apiServices.broadcastReceiver,
    attemptId,
    dataProvider.createIdentityProfileService(),
    dataProvider.createSimilarHomesOrchestratorService(),
    dataProvider.createRealistService()
)
