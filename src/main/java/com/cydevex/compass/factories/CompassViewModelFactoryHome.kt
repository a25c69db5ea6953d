/*
 * These builders make the client Home dashboard's view model and the deal invitation's view model.
 * Both build the same deals repository: a remote source on the TM clients service plus a local
 * source on the Room clientDealsDao, joined by ClientDealsRepository.create. The Home view model
 * also gets several repositories over the factory's shared clientDashboardRemoteDataSource. It
 * reuses the factory's saved search and collection use cases, so those are shared with other
 * builders.
 */
package com.cydevex.compass.factories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDeal.ClientDealLocalDataSource
import com.cydevex.compass.clientDashboard.data.dataSources.clientDeal.ClientDealRemoteDataSource
import com.cydevex.compass.clientDashboard.data.repositories.ClientCollectionsRepository
import com.cydevex.compass.clientDashboard.data.repositories.ClientDashboardRepository
import com.cydevex.compass.clientDashboard.data.repositories.ClientDealsRepository
import com.cydevex.compass.clientDashboard.data.repositories.CommentsRepository
import com.cydevex.compass.clientDashboard.data.repositories.ListingCommandsRepository
import com.cydevex.compass.clientDashboard.data.repositories.RecentlyViewedListingsRemoteDataSource
import com.cydevex.compass.clientDashboard.viewModels.ClientHomeViewModel
import com.cydevex.compass.clientDashboard.viewModels.ClientInvitationViewModel
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult
import unnamed.ListingAndBuildingUrlFactory

// CompassViewModelFactory's builders for the Home tab's view models (ClientDashboardFragment and the
// deal invitation), apart from the other client dashboard builders so that they compile with their
// view models.

fun CompassViewModelFactory.clientHomeViewModel(
    workerPhotoCTAResult: StartForResult? = null,
    urlPhotoCTAResult: StartForResult? = null,
    customNotificationToggleHook: StartForResult? = null
): ClientHomeViewModel {
    // Three repositories in this one view model share clientDashboardRemoteDataSource, while the
    // recently viewed source wraps its own client dashboard service. The optional launchers
    // default to null and are renamed on the way in: workerPhotoCTAResult goes to listingLauncher,
    // urlPhotoCTAResult to commentsLauncher, and customNotificationToggleHook to
    // savedSearchLauncher. sessionManager is passed whole rather than as a person id.
    return ClientHomeViewModel(
        dealsRepository = ClientDealsRepository.create(
            ClientDealRemoteDataSource(
                dataProvider.createTmClientsService()
            ),
            ClientDealLocalDataSource(compassRoomDb.clientDealsDao())
        ),
        cdRepository = ClientDashboardRepository(
            remoteDataSource = clientDashboardRemoteDataSource,
            recentlyViewedRDS = RecentlyViewedListingsRemoteDataSource(dataProvider.createClientDashboardService())
        ),
        listingCommandsRepo = ListingCommandsRepository(dataProvider.createListingsCommandsService()),
        collectionsRepository = ClientCollectionsRepository(clientDashboardRemoteDataSource),
        listingAndBuildingUrlFactory = ListingAndBuildingUrlFactory(coreLibraryFactory.endpointManager.baseUrl),
        commentsRepository = CommentsRepository(clientDashboardRemoteDataSource),
        savedSearchesUseCases = savedSearchesUseCases,
        collectionUseCase = collectionUseCase,
        listingLauncher = workerPhotoCTAResult,
        commentsLauncher = urlPhotoCTAResult,
        savedSearchLauncher = customNotificationToggleHook,
        sessionManager = sessionManager
    )
}

/**
 * The person id is read once at construction and is null when nobody is signed in. It is passed
 * positionally ahead of the deals repository.
 */
fun CompassViewModelFactory.clientInvitationViewModel(): ClientInvitationViewModel {
    return ClientInvitationViewModel(
        sessionManager.user?.personId,
        ClientDealsRepository.create(
            ClientDealRemoteDataSource(dataProvider.createTmClientsService()),
            ClientDealLocalDataSource(compassRoomDb.clientDealsDao())
        )
    )
}
