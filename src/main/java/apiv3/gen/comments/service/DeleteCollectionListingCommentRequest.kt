/*
 * Carries the same caller context as the collection comment request, plus a listing id naming a
 * listing within the collection.
 */
package apiv3.gen.comments.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The generated serializer() goes to Model, and all fields default to null, even map values.
 */
@Serializable
class DeleteCollectionListingCommentRequest(
    var collectionId: String? = null,
    var commentId: String? = null,
    var experiments: List<String>? = null,
    var isMobileApp: Boolean? = null,
    var listingId: String? = null,
    var roles: List<Role>? = null,
    var userId: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null
): Model<DeleteCollectionListingCommentRequest>(serializer()), JavaIoSerializable {
}
