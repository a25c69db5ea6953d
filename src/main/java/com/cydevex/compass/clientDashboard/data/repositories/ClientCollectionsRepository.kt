/*
 * Puts every collections, favorites, not-interested, facet and match load for the client dashboard
 * onto Dispatchers.IO and hands it straight to the remote data source. Each method returns
 * whatever the data source call returns, because the expression bodies infer their types from it.
 * The repository holds no state of its own, so calls can run in any order.
 */
package com.cydevex.compass.clientDashboard.data.repositories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDashboard.ClientDashboardRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.FavoritesSortParams
import unnamed.TripleSetHolder

class ClientCollectionsRepository(
    private val remoteDataSource: ClientDashboardRemoteDataSource
) : ICollectionsRepository {

    override suspend fun loadClientCollections(
        dealId: String,
        page: Int,
        pageSize: Int
    ) = withContext(Dispatchers.IO) {
        // The page number goes to the data source unchanged as its offset, not multiplied by the
        // page size. For example, page=2 with pageSize=20 arrives as offset=2, limit=20, so the
        // data source's own meaning of offset decides which items come back.
        remoteDataSource.loadClientCollections(
            dealId = dealId,
            offset = page,
            limit = pageSize
        )
    }

    override suspend fun loadClientFavorites(
        dealId: String,
        sets: TripleSetHolder?,
        sortParams: FavoritesSortParams,
        page: Int,
        pageSize: Int
    ) = withContext(Dispatchers.IO) {
        // A null sets value is passed on as null; the repository supplies no default filter.
        remoteDataSource.loadClientFavorites(
            dealId = dealId,
            filterSets = sets,
            sortParams = sortParams,
            offset = page,
            limit = pageSize
        )
    }

    override suspend fun loadClientNotInterestedListings(
        dealId: String,
        sets: TripleSetHolder?,
        sortParams: FavoritesSortParams,
        page: Int,
        pageSize: Int
    ) = withContext(Dispatchers.IO) {
        // This mirrors the favorites call with the same page-to-offset mapping, differing only in
        // the data source method it reaches.
        remoteDataSource.loadClientNotInterestedListings(
            dealId = dealId,
            filterSets = sets,
            sortParams = sortParams,
            offset = page,
            limit = pageSize
        )
    }

    override suspend fun loadConsumerCollections(
        page: Int,
        pageSize: Int
    ) = withContext(Dispatchers.IO) {
        // This call is positional, unlike the named calls around it, so the order page then
        // pageSize must match the data source signature.
        remoteDataSource.loadConsumerCollections(page, pageSize)
    }

    override suspend fun loadConsumerFavorites(
        sets: TripleSetHolder?,
        sortParams: FavoritesSortParams,
        page: Int,
        pageSize: Int
    ) = withContext(Dispatchers.IO) {
        // The consumer variants drop dealId but otherwise forward the same filter, sort and paging
        // values as the client ones.
        remoteDataSource.loadConsumerFavorites(
            filterSets = sets,
            sortParams = sortParams,
            offset = page,
            limit = pageSize
        )
    }

    override suspend fun loadConsumerNotInterestedListings(
        sets: TripleSetHolder?,
        sortParams: FavoritesSortParams,
        page: Int,
        pageSize: Int
    ) = withContext(Dispatchers.IO) {
        remoteDataSource.loadConsumerNotInterestedListings(
            filterSets = sets,
            sortParams = sortParams,
            offset = page,
            limit = pageSize
        )
    }

    /**
     * Facet loads take no paging or sort parameters. The client variants differ from the consumer
     * ones only by the deal id.
     */
    override suspend fun loadClientFavoritesFacets(dealId: String) = withContext(Dispatchers.IO) {
        remoteDataSource.loadClientFavoritesFacets(dealId)
    }

    override suspend fun loadClientNotInterestedFacets(dealId: String) = withContext(Dispatchers.IO) {
        remoteDataSource.loadClientNotInterestedFacets(dealId)
    }

    override suspend fun loadConsumerFavoritesFacets() = withContext(Dispatchers.IO) {
        remoteDataSource.loadConsumerFavoritesFacets()
    }

    override suspend fun loadConsumerNotInterestedFacets() = withContext(Dispatchers.IO) {
        remoteDataSource.loadConsumerNotInterestedFacets()
    }

    override suspend fun loadCollectionMatchesAsClient(
        dealId: String,
        limit: Int
    ) = withContext(Dispatchers.IO) {
        // Positional arguments as well, so dealId must stay first and limit second.
        remoteDataSource.loadCollectionMatchesAsClient(dealId, limit)
    }
}
