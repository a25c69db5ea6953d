/*
 * Describes the contract the dashboard's collection screens load through, with each method
 * returning its response wrapped in a Resource. Client methods are keyed by a non-null deal id and
 * have non-null response types. Consumer methods take no deal id, and their response types are
 * nullable, so callers must handle a success that carries no data. List methods page by page and
 * pageSize, and facet methods take no paging.
 */
package com.cydevex.compass.clientDashboard.data.repositories

import apiv3.gen.nvo.features.queries.clientdashboardqmodels.collections.GetClientCollectionsOverviewResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.collections.GetConsumerCollectionsOverviewResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.GetClientFavoriteListingsFacetsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.GetClientFavoriteListingsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.GetConsumerFavoriteListingsFacetsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.GetConsumerFavoriteListingsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.matches.MatchesCollection
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetClientNotInterestedListingsFacetsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetClientNotInterestedListingsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetConsumerNotInterestedListingsFacetsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetConsumerNotInterestedListingsResponse
import com.cydevex.corelibrary.models.Resource
import unnamed.FavoritesSortParams
import unnamed.TripleSetHolder

/**
 * The dashboard's collection lists: a client's (by deal) or the signed-in consumer's collections,
 * favourites and not-interested listings, their facets, and the collection matches. Failures come
 * back as Resource.error.
 */
interface ICollectionsRepository {

    /**
     * Collections are paged only, with no filter sets or sort parameter.
     */
    suspend fun loadClientCollections(dealId: String, page: Int, pageSize: Int): Resource<GetClientCollectionsOverviewResponse>

    /**
     * Favourites and not-interested lists share the same shape: optional filter sets (sets may be
     * null), a FavoritesSortParams, then page and pageSize.
     */
    suspend fun loadClientFavorites(
        dealId: String,
        sets: TripleSetHolder?,
        sortParams: FavoritesSortParams,
        page: Int,
        pageSize: Int
    ): Resource<GetClientFavoriteListingsResponse>

    /**
     * Mirrors loadClientFavorites argument for argument, so both lists can be driven by the same
     * filter and sort state.
     */
    suspend fun loadClientNotInterestedListings(
        dealId: String,
        sets: TripleSetHolder?,
        sortParams: FavoritesSortParams,
        page: Int,
        pageSize: Int
    ): Resource<GetClientNotInterestedListingsResponse>

    /**
     * Unlike loadClientCollections, the wrapped response may be null even on success.
     */
    suspend fun loadConsumerCollections(page: Int, pageSize: Int): Resource<GetConsumerCollectionsOverviewResponse?>

    suspend fun loadConsumerFavorites(
        sets: TripleSetHolder?,
        sortParams: FavoritesSortParams,
        page: Int,
        pageSize: Int
    ): Resource<GetConsumerFavoriteListingsResponse?>

    suspend fun loadConsumerNotInterestedListings(
        sets: TripleSetHolder?,
        sortParams: FavoritesSortParams,
        page: Int,
        pageSize: Int
    ): Resource<GetConsumerNotInterestedListingsResponse?>

    /**
     * Facets take only the deal id, so they do not change with the current filters, sort or page.
     */
    suspend fun loadClientFavoritesFacets(dealId: String): Resource<GetClientFavoriteListingsFacetsResponse>

    suspend fun loadClientNotInterestedFacets(dealId: String): Resource<GetClientNotInterestedListingsFacetsResponse>

    /**
     * The consumer facet calls need no argument, and their responses may be null.
     */
    suspend fun loadConsumerFavoritesFacets(): Resource<GetConsumerFavoriteListingsFacetsResponse?>

    suspend fun loadConsumerNotInterestedFacets(): Resource<GetConsumerNotInterestedListingsFacetsResponse?>

    /**
     * Takes a single limit instead of page and pageSize; the returned list itself may be null.
     */
    suspend fun loadCollectionMatchesAsClient(dealId: String, limit: Int): Resource<List<MatchesCollection>?>
}
