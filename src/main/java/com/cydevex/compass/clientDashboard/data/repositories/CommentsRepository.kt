/*
 * Forwards each comment request to the dashboard's remote data source inside withContext, so the
 * network work leaves the caller's dispatcher and the caller suspends until it returns. Results
 * are handed back exactly as the data source builds them, with no caching or mapping. Client calls
 * are keyed by a deal id; consumer calls take none.
 */
package com.cydevex.compass.clientDashboard.data.repositories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDashboard.ClientDashboardRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.CommentsSortParams
import unnamed.TripleSetHolder

/**
 * The dashboard's commented listings and their facets, for a client (by deal id) or for the
 * signed-in consumer. Calls run on Dispatchers.IO; failures come back as Resource.error.
 */
class CommentsRepository(
    private val remoteDataSource: ClientDashboardRemoteDataSource
) {

    suspend fun getClientCommentListings(
        dealId: String?,
        offset: Int,
        limit: Int,
        sortParams: CommentsSortParams,
        filters: TripleSetHolder?
    ) = withContext(Dispatchers.IO) {
        // A null dealId becomes an empty string before the call, so the data source never receives
        // null; offset, limit, sort and filters pass through unchanged.
        remoteDataSource.loadClientComments(dealId.orEmpty(), offset, limit, sortParams, filters)
    }

    suspend fun getClientCommentListingsFacets(dealId: String?) = withContext(Dispatchers.IO) {
        // Facets take only the deal id, with the same null-to-empty handling, and no paging, sort
        // or filter.
        remoteDataSource.loadClientCommentsFacets(dealId.orEmpty())
    }

    suspend fun getConsumerCommentListings(
        offset: Int,
        limit: Int,
        sortParams: CommentsSortParams,
        filters: TripleSetHolder?
    ) = withContext(Dispatchers.IO) {
        // Same paging, sort and filter arguments as the client variant, but no deal id.
        remoteDataSource.loadConsumerComments(offset, limit, sortParams, filters)
    }

    suspend fun getConsumerCommentListingsFacets() = withContext(Dispatchers.IO) {
        remoteDataSource.loadConsumerCommentsFacets()
    }
}
