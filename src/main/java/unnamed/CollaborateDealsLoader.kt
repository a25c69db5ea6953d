/*
 * Builds paged, filtered, sorted and keyword-searched deal requests for the repository. It keeps
 * the current sort, keyword and filter as state so that each later fetch reuses them. applyFilter,
 * applySort and search each change that state and reload from offset zero. fetchNextPage continues
 * from the number of deals the repository already holds, and loaded deals are read back from the
 * repository.
 */
package unnamed

import apiv3.gen.deals.dealsservice.ActivityEnrichOption
import apiv3.gen.deals.dealsservice.Deal
import apiv3.gen.deals.dealsservice.DealSortableFields
import apiv3.gen.deals.dealsservice.DealsFilterQuery
import apiv3.gen.deals.dealsservice.DealsPagination
import apiv3.gen.deals.dealsservice.EnrichOptions
import apiv3.gen.deals.dealsservice.GetDealRequest
import apiv3.gen.deals.dealsservice.GetDealsRequest

import com.cydevex.compass.businessTracker.models.CollaborateFilter
import com.cydevex.compass.businessTracker.repositories.ViewAllDealRepo
import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.models.collab.ViewAllDealsInfo

class CollaborateDealsLoader(
    private val repo: ViewAllDealRepo,
) {
    /**
     * Set to the skip offset just before a fetch; fetchNextPage passes on the value it has just
     * computed.
     */
    private var loadedCount = 0
    private var sort = ViewAllDealsInfo.SORT.getSortOption(null)
    private var keyword = ""
    private var filter = CollaborateFilter()


    companion object {
        private val DEFAULT_ENRICH_OPTIONS = listOf(
            EnrichOptions.COLLABORATORS,
            EnrichOptions.PERMITTED_PERSON_DETAILS,
        )
        private val DEFAULT_ACTIVITY_ENRICH_OPTIONS = listOf(
            ActivityEnrichOption.LAST_ACTIVE,
            ActivityEnrichOption.NEW_FAVORITES,
            ActivityEnrichOption.UNREAD_MESSAGES,
        )
    }

    /**
     * offset goes to pagination.skip as given, even when null, but the repository's own offset
     * argument falls back to 0.
     */
    suspend fun fetchDeals(offset: Int? = 0, filter: CollaborateFilter = this.filter) =
        repo.fetchSortedDeals(GetDealsRequest().apply {
            val queryFilter = DealsFilterQuery().apply {

                // Deal types and owners are copied only when non-null, while transactionPhase is
                // always assigned, even when null.
                filter.dealTypes?.let { type = it }
                filter.owners?.let { ownerPersonIds = it }

                transactionPhase = filter.transactionPhases

                textSearchQuery = keyword
            }

            query = queryFilter
            enrichOptions = DEFAULT_ENRICH_OPTIONS
            activityEnrichOptions = DEFAULT_ACTIVITY_ENRICH_OPTIONS
            pagination = DealsPagination().apply {
                // The second element of sort is inverted here, so true requests ascending order.
                orderDesc = !sort.second
                orderBy = sort.first
                skip = offset
                // Each request asks for at most 25 deals.
                limit = 25
            }

        }, sort.first, offset ?: 0)

    suspend fun fetchNextPage(refresh: Boolean): Resource<List<Deal>> {
        // With 50 deals already loaded, the request skips 50 and asks for deals 50 to 74.
        loadedCount = if (refresh) 0 else repo.deals?.size ?: 0
        return fetchDeals(loadedCount)
    }

    /**
     * Positions outside the loaded list give null rather than throwing.
     */
    fun getDealAt(position: Int): Deal? = repo.deals?.getOrNull(position)

    val deals: List<Deal> get() = repo.deals

    val dealCount: Int get() = repo.dealCount

    suspend fun applyFilter(filter: CollaborateFilter): Resource<List<Deal>> {
        this.loadedCount = 0
        // resetFilters also restores the default sort, so applying a filter discards any chosen
        // sort, while the keyword is kept.
        resetFilters()
        this.filter = filter
        return fetchDeals()
    }

    /**
     * Only the sort changes here; the filter and keyword stay as they are.
     */
    suspend fun applySort(sort: Pair<DealSortableFields, Boolean>): Resource<List<Deal>> {
        this.loadedCount = 0
        this.sort = sort
        return fetchDeals()
    }

    fun resetFilters() {
        this.sort = ViewAllDealsInfo.SORT.getSortOption(null)
        this.filter = CollaborateFilter()
    }

    /**
     * The keyword applies to every later fetch until search is called again.
     */
    suspend fun search(keyword: String): Resource<List<Deal>> {
        this.loadedCount = 0
        this.keyword = keyword
        return fetchDeals()
    }

    /**
     * Uses the same enrichment options as the list request.
     */
    suspend fun fetchDealById(dealId: String) = repo.getDeal(dealId, GetDealRequest().apply {
        enrichOptions = DEFAULT_ENRICH_OPTIONS
        activityEnrichOptions = DEFAULT_ACTIVITY_ENRICH_OPTIONS
    })

}
