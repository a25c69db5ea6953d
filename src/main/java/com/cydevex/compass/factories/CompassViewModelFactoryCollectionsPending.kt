/*
 * These builders make the collection details and comments view models. Each passes services
 * straight from dataProvider instead of wrapping them in repositories. The signed-in user is read
 * from sessionManager once, at construction, and is null when nobody is signed in. Every call asks
 * dataProvider for new service objects.
 */
package com.cydevex.compass.factories

import apiv3.gen.search.search.SearchQuery
import com.cydevex.compass.clientDashboard.data.repositories.ListingCommandsRepository
import com.cydevex.compass.repo.BoardsRepositoryImpl
import com.cydevex.compass.repo.CollectionsRepository
import com.cydevex.compass.usecases.AddToBoardUseCase
import com.cydevex.compass.viewmodels.collaboration.CollectionViewViewModel
import com.cydevex.compass.viewmodels.collections.CommentsViewModel
import com.cydevex.compass.viewmodels.collections.CreateCollectionMoreDetailsViewModel
import unnamed.CollectionBoardsUseCase
import unnamed.CollectionsUseCase

// CompassViewModelFactory's builders for the Collections view models whose view models (or the
// members they pass) are not in the build yet, moved unchanged from CompassViewModelFactoryCollections.kt
// so that the builders in the build compile there.

fun CompassViewModelFactory.createCollectionMoreDetailsViewModel(
    searchQuery: SearchQuery,
    entityIdsToAdd: List<String>
): CreateCollectionMoreDetailsViewModel {
    // The service arguments are named, so each factory call binds to the parameter written beside
    // it. AddToBoardUseCase wraps a BoardsRepositoryImpl whose arguments are the boards API and
    // then the deals API, the reverse of the order DealsRepositoryImpl takes them in elsewhere.
    return CreateCollectionMoreDetailsViewModel(
        user = sessionManager.user,
        searchQuery = searchQuery,
        entityIdsToAdd = entityIdsToAdd,
        savedSearchService = dataProvider.createNotificationsApi(),
        authService = dataProvider.createCollectionsCService(),
        collectionsService = dataProvider.createCollectionUsersCommandsService(),
        boardsService = dataProvider.collectionItemsService(),
        useCase = AddToBoardUseCase(
            boardsRepository = BoardsRepositoryImpl(
                dataProvider.createBoardsApi(),
                dataProvider.createDealsApi()
            )
        )
    )
}
/**
 * The arguments are positional, so they must keep the constructor's order. listingId and comments
 * may be null and pass through as given. The collections config comes from compassFactory's shared
 * components.
 */
fun CompassViewModelFactory.commentsViewModel(collectionId: String, listingId: String?, comments: List<String>?): CommentsViewModel {
    return CommentsViewModel(
        collectionId,
        listingId,
        comments,
        sessionManager.user,
        coreLibraryFactory.apiServices.broadcastReceiver,
        dataProvider.createBoardsApi(),
        dataProvider.createCollectionsQueryService(),
        dataProvider.createCommentsApi(),
        dataProvider.createCollectionListingsApi(),
        compassFactory.sharedComponents().collectionsConfig()
    )
}
