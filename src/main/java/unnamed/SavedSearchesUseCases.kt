package unnamed

import apiv3.gen.gisservice.gisservice.GetLocationsRequest
import apiv3.gen.savedsearch.savedsearchservice.ClearBadgesForListingsRequest
import apiv3.gen.search.savedsearches.GetSavedSearchRequest
import apiv3.gen.search.savedsearchesapi.FindNamedSavedSearchesRequest
import apiv3.gen.search.savedsearchesapi.ListSavedSearchRequest
import apiv3.gen.search.search.SORT_ORDER
import com.cydevex.compass.clientDashboard.data.repositories.SavedSearchesRepositoryImpl

/**
 * The signed-in user's saved searches as the dashboard uses them: a page of the named searches,
 * one search, the places its query names, a page of its listings, and clearing the "new" badge of
 * listings seen. Failures come back as Resource.error.
 */
class SavedSearchesUseCases(private val repository: SavedSearchesRepositoryImpl) {

    suspend fun fetchSavedSearches(offset: Int, limit: Int, includeDealSummary: Boolean) =
        repository.findNamedSavedSearches(
            FindNamedSavedSearchesRequest(skip = offset, limit = limit, includeDealSummary = includeDealSummary)
        )

    suspend fun fetchSavedSearch(savedSearchId: String) =
        repository.getSavedSearch(savedSearchId, GetSavedSearchRequest(savedSearchID = savedSearchId))

    suspend fun fetchLocations(locationIds: List<Long>?) =
        repository.getLocations(GetLocationsRequest(locationIds = locationIds?.map { it.toInt() }))

    suspend fun fetchListings(searchId: String, sortOrder: SORT_ORDER?, offset: Int, limit: Int) =
        repository.listSavedSearches(ListSavedSearchRequest().apply {
            savedSearchID = searchId
            order = sortOrder
            start = offset
            num = limit
        })

    /** Listing ids that are not numbers are left out of the request. */
    suspend fun markListingAsSeen(savedSearchId: String, listingIds: Set<String>) =
        repository.clearBadgesForListings(savedSearchId, ClearBadgesForListingsRequest().apply {
            setSavedSearchId(savedSearchId)
            setListingIds(listingIds.mapNotNull { it.toLongOrNull() }.toSet())
        })
}
