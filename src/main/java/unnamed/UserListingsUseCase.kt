package unnamed

import apiv3.gen.search.search.SearchQuery
import apiv3.gen.userlistingrelation.userlistingrelationservice.MapSearchRelationsResponse
import apiv3.gen.userlistingrelation.userlistingrelationservice.SearchRelationsRequest
import com.cydevex.corelibrary.models.Resource

/**
 * The map side of a user's listings: the relation clusters a search query gives, and the same for
 * the narrower query of one pin (its bounds). Failures come back as Resource.error.
 */
class UserListingsUseCase(private val repository: UserListingsRepository) {

    suspend fun fetchClusters(query: SearchQuery): Resource<MapSearchRelationsResponse> = mapRelations(query)

    suspend fun fetchPinDetails(query: SearchQuery): Resource<MapSearchRelationsResponse> = mapRelations(query)

    private suspend fun mapRelations(query: SearchQuery): Resource<MapSearchRelationsResponse> {
        val resource = repository.fetchClusters(SearchRelationsRequest().apply { searchQuery = query })
        return Resource(resource.status, resource.data as? MapSearchRelationsResponse, resource.error)
    }
}
