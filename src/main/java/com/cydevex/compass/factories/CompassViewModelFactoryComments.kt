package com.cydevex.compass.factories

import com.cydevex.compass.clientDashboard.data.repositories.CommentsRepository
import com.cydevex.compass.viewmodels.collections.CommentsThreadViewModel

// CompassViewModelFactory's builder for a listing's comment thread (CommentsThreadFragment), apart
// from the other collections builders so that it compiles with its view model.

/**
 * The thread reads the listing's comments through the shared clientDashboardRemoteDataSource and
 * posts and deletes them with the collection listing comments service; a collection's own
 * discussion comes from the collections query service. The user is captured at creation.
 */
fun CompassViewModelFactory.commentsThreadViewModel(
    boardId: String,
    listingId: String?,
    dealId: String,
    product: String?,
    productPage: String?,
    isClientDashboardFlow: Boolean
): CommentsThreadViewModel {
    return CommentsThreadViewModel(
        boardId = boardId,
        listingId = listingId,
        dealId = dealId,
        product = product,
        productPage = productPage,
        isClientDashboardFlow = isClientDashboardFlow,
        commentsRepository = CommentsRepository(clientDashboardRemoteDataSource),
        listingCommentsApi = dataProvider.createCollectionListingCommentsApi(),
        collectionsQueryService = dataProvider.createCollectionsQueryService(),
        currentUser = sessionManager.user
    )
}
