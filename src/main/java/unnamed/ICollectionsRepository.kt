/*
 * Suspend reads of one collection, each taking its request object and returning the response
 * wrapped in Resource.
 */
package unnamed

import apiv3.gen.collections.queries.collectionlistingsq.service.GetCollectionListingsPaginatedRequest
import apiv3.gen.collections.queries.collectionlistingsq.service.GetCollectionListingsPaginatedResponse
import apiv3.gen.collections.queries.collectionlistingsq.service.GetCollectionListingsSummaryRequest
import apiv3.gen.collections.queries.collectionlistingsq.service.GetCollectionListingsSummaryResponse
import apiv3.gen.collections.queries.collectionlistingsq.service.GetCollectionSearchResultsRequest
import apiv3.gen.collections.queries.collectionlistingsq.service.GetCollectionSearchResultsResponse
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionRequest
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionResponse
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionUsersRequest
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionUsersResponse
import com.cydevex.corelibrary.models.Resource

/** Reads of one collection: the collection, its collaborators, its listings and their summary. */
interface ICollectionsRepository {
    /**
     * The collection record itself.
     */
    suspend fun getCollection(request: GetCollectionRequest): Resource<GetCollectionResponse>

    /**
     * Totals over the collection's listings rather than the listings.
     */
    suspend fun getCollectionListingsSummary(request: GetCollectionListingsSummaryRequest): Resource<GetCollectionListingsSummaryResponse>

    /**
     * Collaborators come from the collection's users request.
     */
    suspend fun getCollectionCollaborators(request: GetCollectionUsersRequest): Resource<GetCollectionUsersResponse>

    /**
     * One page of listings, as the request's paging asks.
     */
    suspend fun getCollectionListings(request: GetCollectionListingsPaginatedRequest): Resource<GetCollectionListingsPaginatedResponse>

    /**
     * Search results scoped to the collection.
     */
    suspend fun getCollectionSearchResults(request: GetCollectionSearchResultsRequest): Resource<GetCollectionSearchResultsResponse>
}
