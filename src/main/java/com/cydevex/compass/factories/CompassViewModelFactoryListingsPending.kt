package com.cydevex.compass.factories

import com.cydevex.compass.clientDashboard.data.repositories.ListingCommandsRepository
import com.cydevex.compass.listingsV2.viewModels.ListingDetailV2ViewModel
import com.cydevex.compass.repo.TourRepositoryImpl
import java.util.UUID
import unnamed.ListingAndBuildingUrlFactory
import unnamed.ListingDetailOrigin

// CompassViewModelFactory's builders for the Listings view models, apart from the class so that they
// compile with those view models.
// This builder is of another version of the listing detail view model: its services
// (listingPhotosService, listingTransactionService, listingViewHistoryService, tourService),
// TourRepositoryImpl and ListingDetailOrigin are nowhere in the program, so it stays out of the build
// (moved unchanged from CompassViewModelFactoryListings.kt, which builds the view model in the build).

/**
 * The constructor arguments are positional, and session is passed after isDirectNav rather
 * than second as in this parameter list. Many neighbouring parameters share the types String?
 * and Boolean, so a reordering mistake here still compiles.
 */
fun CompassViewModelFactory.listingDetailV2ViewModel(
    listingURL: String?,
    listingSha: String?,
    session: UUID?,
    isForeclosure: Boolean,
    isNoteHolder: Boolean,
    isDirectNav: Boolean,
    transactionId: String?,
    dealId: String?,
    leadSource: String?,
    buildingId: String?,
    listingType: ListingDetailOrigin?,
    navigationSource: String?,
) = ListingDetailV2ViewModel(
    listingURL,
    listingSha,
    isForeclosure,
    isNoteHolder,
    isDirectNav,
    session,
    transactionId,
    dealId,
    leadSource,
    buildingId,
    listingType,
    navigationSource,
    sessionManager,
    dataProvider.createListingRelationsService(),
    ListingAndBuildingUrlFactory(coreLibraryFactory.endpointManager.baseUrl),
    dataProvider.listingPhotosService(),
    dataProvider.listingTransactionService(),
    dataProvider.listingViewHistoryService(),
    compassFactory.service.application.referringAgent,
    dataProvider.createIdentityProfileService(),
    dataProvider.createClientDashboardApi(),
    TourRepositoryImpl(dataProvider.tourService()),
    ListingCommandsRepository(dataProvider.createListingsCommandsService())
)
