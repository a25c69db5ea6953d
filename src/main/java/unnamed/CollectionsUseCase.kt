package unnamed

import apiv3.gen.collections.queries.collectionlistingsq.api.CollectionListingsEnrichment
import apiv3.gen.collections.queries.collectionlistingsq.api.CollectionListingsFilter
import apiv3.gen.collections.queries.collectionlistingsq.api.CollectionListingsQuery
import apiv3.gen.collections.queries.collectionlistingsq.api.CollectionListingsSort
import apiv3.gen.collections.queries.collectionlistingsq.api.CollectionListingsSortOrder
import apiv3.gen.collections.queries.collectionlistingsq.api.CollectionListingsSummaryQuery
import apiv3.gen.collections.queries.collectionlistingsq.service.GetCollectionListingsPaginatedRequest
import apiv3.gen.collections.queries.collectionlistingsq.service.GetCollectionListingsPaginatedResponse
import apiv3.gen.collections.queries.collectionlistingsq.service.GetCollectionListingsSummaryRequest
import apiv3.gen.collections.queries.collectionlistingsq.service.GetCollectionListingsSummaryResponse
import apiv3.gen.common.application.Pagination
import apiv3.gen.search.search.SORT_ORDER
import com.cydevex.corelibrary.models.Resource

/** Pages of a collection's listings. */
class CollectionsUseCase(private val repo: ICollectionsRepository) {

    /**
     * One page of the trashed listings of the collection whose id is [listingIds], in [sortOrder],
     * starting [offset] listings in.
     */
    suspend fun getCollectionListings(
        listingIds: String,
        sortOrder: SORT_ORDER,
        offset: Int
    ): Resource<GetCollectionListingsPaginatedResponse> =
        repo.getCollectionListings(GetCollectionListingsPaginatedRequest().apply {
            collectionId = listingIds
            pagination = Pagination(limit = PAGE_SIZE, skip = offset)
            query = CollectionListingsQuery().apply {
                listingsFilter = CollectionListingsFilter.TRASHED
                sort = CollectionListingsSort().apply { listingSearchSortOrder = sortOrder }
            }
        })

    /**
     * One page of the collection's listings under [filter] (only those with a tour requested when
     * [requestedToursOnly]), sorted by whichever of [sortOrder] and [collectionSortOrder] is given,
     * with who viewed, favorited or dismissed each listing.
     */
    suspend fun getListings(
        offset: Int,
        collectionId: String,
        requestedToursOnly: Boolean,
        filter: CollectionListingsFilter,
        sortOrder: SORT_ORDER?,
        collectionSortOrder: CollectionListingsSortOrder?
    ): Resource<GetCollectionListingsPaginatedResponse> =
        repo.getCollectionListings(GetCollectionListingsPaginatedRequest().apply {
            this.collectionId = collectionId
            pagination = Pagination(limit = PAGE_SIZE, skip = offset)
            query = CollectionListingsQuery().apply {
                listingsFilter = if (requestedToursOnly) CollectionListingsFilter.SHOWING_REQUESTED else filter
                sort = CollectionListingsSort().apply {
                    listingSearchSortOrder = sortOrder
                    collectionListingsSortOrder = collectionSortOrder
                }
                enrichments = setOf(
                    CollectionListingsEnrichment.VIEWED_BY,
                    CollectionListingsEnrichment.FAVORITED_BY,
                    CollectionListingsEnrichment.NOT_INTERESTED_BY
                )
            }
        })

    /**
     * The collection's listing counts per review stage, with the numbers of listings pending the
     * client's review, with comments and with tour requests.
     */
    suspend fun getListingsSummary(collectionId: String): Resource<GetCollectionListingsSummaryResponse> =
        repo.getCollectionListingsSummary(GetCollectionListingsSummaryRequest(
            collectionId = collectionId,
            query = CollectionListingsSummaryQuery(
                includeListingsPendingClientReview = true,
                includeListingsWithComments = true,
                includeListingsWithTourRequests = true
            )
        ))

    companion object {
        private const val PAGE_SIZE = 25
    }
}
