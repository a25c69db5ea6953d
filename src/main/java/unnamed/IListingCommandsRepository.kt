package unnamed

import com.cydevex.corelibrary.models.Resource

/**
 * Commands on the listings of a collection: favourite or unfavourite, mark or unmark as not
 * interested, and trash. Failures come back as Resource.error.
 */
interface IListingCommandsRepository {

    suspend fun unFavoriteListing(collectionId: String, listingId: String): Resource<Unit>

    suspend fun trashListing(collectionId: String, listingIds: List<String>): Resource<Unit>

    suspend fun favoriteListing(collectionId: String, listingIds: Set<String>): Resource<Unit>

    suspend fun markListingNotInterested(collectionId: String, listingId: String): Resource<Unit>

    suspend fun unMarkListingNotInterested(collectionId: String, listingId: String): Resource<Unit>
}
