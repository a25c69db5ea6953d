package unnamed

import apiv3.gen.listingcard.listingcardservice.ListingCardViewType
import apiv3.gen.userlistingrelation.userlistingrelationservice.SearchRelationsRequest
import com.cydevex.corelibrary.models.Resource

/**
 * The listings a user has relations with: the list and the map (clusters) form of a relations
 * search, and the listings the user viewed lately. Failures come back as Resource.error.
 */
interface UserListingsRepository {

    suspend fun getListSearchRelations(request: SearchRelationsRequest): Resource<Any>

    suspend fun getRecentlyViewedListings(
        userId: String,
        viewType: ListingCardViewType,
        offset: Int,
        limit: Int
    ): Resource<Any>

    suspend fun fetchClusters(request: SearchRelationsRequest): Resource<Any>
}
