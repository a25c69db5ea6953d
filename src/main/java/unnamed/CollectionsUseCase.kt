package unnamed

import apiv3.gen.collections.queries.collectionlistingsq.api.CollectionListingsFilter
import apiv3.gen.collections.queries.collectionlistingsq.api.CollectionListingsQuery
import apiv3.gen.collections.queries.collectionlistingsq.api.CollectionListingsSort
import apiv3.gen.collections.queries.collectionlistingsq.service.GetCollectionListingsPaginatedRequest
import apiv3.gen.collections.queries.collectionlistingsq.service.GetCollectionListingsPaginatedResponse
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

    companion object {
        private const val PAGE_SIZE = 25
    }
}
