package com.cydevex.compass.factories

import com.cydevex.compass.clientDashboard.data.repositories.ListingCommandsRepository
import com.cydevex.compass.clientDashboard.data.repositories.RecentlyViewedListingsRemoteDataSource
import com.cydevex.compass.clientDashboard.data.repositories.UserListingsRepositoryImpl
import com.cydevex.compass.clientDashboard.viewModels.ClientCollectionViewModel
import com.cydevex.compass.repo.CollectionsRepository
import com.cydevex.compass.repo.TourRepositoryImpl
import com.google.android.play.core.review.ReviewManagerFactory
import unnamed.CollectionsUseCase
import unnamed.ListingAndBuildingUrlFactory
import unnamed.UserListingsUseCase

// CompassViewModelFactory's builder for the client's collection screen and its review (moved from
// CompassViewModelFactoryClientDashboard.kt), apart so that it compiles with that view model.

/**
 * The owner and invitation ids are optional, so the common open-a-board path passes only the deal
 * and board. isListingReview opens the collection's review (its listings waiting for the client).
 */
fun CompassViewModelFactory.clientCollectionViewModel(
    dealId: String?,
    boardId: String,
    boardTitle: String,
    boardOwnerId: String? = null,
    invitationId: String? = null,
    isListingReview: Boolean = false
): ClientCollectionViewModel {
    return ClientCollectionViewModel(
        dealId,
        boardId,
        boardTitle,
        boardOwnerId,
        invitationId,
        isListingReview,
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
        dataProvider.createAccountApi(),
        coreLibraryFactory.settings,
        ReviewManagerFactory.create(coreLibraryFactory.applicationContext),
        sessionManager.user?.region?.mapConstants,
        ListingAndBuildingUrlFactory(coreLibraryFactory.endpointManager.baseUrl),
        sessionManager.user?.personId
    )
}
