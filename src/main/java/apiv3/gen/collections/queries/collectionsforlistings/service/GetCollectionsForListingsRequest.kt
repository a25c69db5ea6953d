/*
 * Holds the inputs of a query for collections that contain given listings, as a
 * kotlinx.serialization model whose generated serializer is passed to Model. Every field is
 * nullable and starts as null, so any field the caller never sets stays null instead of taking a
 * default.
 */
package apiv3.gen.collections.queries.collectionsforlistings.service

import apiv3.Model
import apiv3.gen.collections.queries.collectionsforlistings.api.GetCollectionsForListingsCollectionModelQuery
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetCollectionsForListingsRequest() : Model<GetCollectionsForListingsRequest>(serializer()),
    JavaIoSerializable {
    var collectionModelQuery: GetCollectionsForListingsCollectionModelQuery? = null
    var includePrivateCollections: Boolean? = null
    var includePublicCollections: Boolean? = null

    /**
     * The serialized key is listingIdSHAs, so the Kotlin name and the wire name differ in letter
     * case.
     */
    @SerialName(value = "listingIdSHAs")
    var listingIDSHAs: List<String>? = null
    var roles: List<Role>? = null

    @SerialName(value = "userId")
    var userID: String? = null
    var userType: UserType? = null
    var userTypeOverrides: Map<String, UserType?>? = null

    companion object
}
