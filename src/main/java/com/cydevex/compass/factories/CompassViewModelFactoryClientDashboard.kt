package com.cydevex.compass.factories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDeal.ClientDealLocalDataSource
import com.cydevex.compass.clientDashboard.data.dataSources.clientDeal.ClientDealRemoteDataSource
import com.cydevex.compass.clientDashboard.data.repositories.ClientCollectionsRepository
import com.cydevex.compass.clientDashboard.data.repositories.ClientDashboardRepository
import com.cydevex.compass.clientDashboard.data.repositories.ClientDealsRepository
import com.cydevex.compass.clientDashboard.data.repositories.CommentsRepository
import com.cydevex.compass.clientDashboard.data.repositories.ListingCommandsRepository
import com.cydevex.compass.clientDashboard.data.repositories.RecentlyViewedListingsRemoteDataSource
import com.cydevex.compass.clientDashboard.data.repositories.UserListingsRepositoryImpl
import com.cydevex.compass.clientDashboard.viewModels.ClientCollectionViewModel
import com.cydevex.compass.clientDashboard.viewModels.ClientCommentsViewModel
import com.cydevex.compass.clientDashboard.viewModels.ClientSavedSearchViewModel
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult
import com.cydevex.compass.repo.CollectionsRepository
import com.cydevex.compass.repo.TourRepositoryImpl
import unnamed.CollectionsUseCase
import unnamed.ListingAndBuildingUrlFactory
import unnamed.UserListingsUseCase

// CompassViewModelFactory's builders for the ClientDashboard view models, apart from the class so that they
// compile with those view models.

/**
 * highlightedListingId, notificationId and openComments are optional, so the common
 * open-a-board path passes only the client and board.
 */
fun CompassViewModelFactory.clientCollectionViewModel(
    clientId: String?,
    boardId: String,
    boardTitle: String,
    highlightedListingId: String? = null,
    notificationId: String? = null,
    openComments: Boolean = false
): ClientCollectionViewModel {
    // Arguments here are positional. notificationId is passed before highlightedListingId, the
    // reverse of this function's own parameter order. Both are String?, so reordering either
    // list would compile and silently swap the two values.
    return ClientCollectionViewModel(
        clientId,
        boardId,
        boardTitle,
        notificationId,
        highlightedListingId,
        openComments,
        CollectionsUseCase(
            CollectionsRepository(
                dataProvider.createCollectionListingsApi(),
                dataProvider.createCollectionsQueryService()
            )
        ),
        collectionUseCase,
        UserListingsUseCase(
            UserListingsRepositoryImpl(
                dataProvider.createListingRelationsService(),
                RecentlyViewedListingsRemoteDataSource(dataProvider.createClientDashboardService())
            )
        ),
        TourRepositoryImpl(dataProvider.createToursApi()),
        ListingCommandsRepository(dataProvider.createListingsCommandsService()),
        ClientDealsRepository.create(
            ClientDealRemoteDataSource(dataProvider.createTmClientsService()),
            ClientDealLocalDataSource(compassRoomDb.clientDealsDao())
        ),
        compassFactory.sharedComponents().collectionsConfig(),
        ListingAndBuildingUrlFactory(coreLibraryFactory.endpointManager.baseUrl),
        sessionManager.user?.personId
    )
}
