/*
 * Holds a serializable request naming a collection and a comment, plus caller context: user id,
 * roles, user type, per-key type overrides, experiments and a mobile-app flag.
 */
package apiv3.gen.comments.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * All properties default to null, so an empty instance can be built and absent fields decode as
 * null.
 */
@Serializable
class DeleteCollectionCommentRequest(
    var collectionId: String? = null,
    var commentId: String? = null,
    var experiments: List<String>? = null,
    var isMobileApp: Boolean? = null,
    var roles: List<Role>? = null,
    var userId: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null
): Model<DeleteCollectionCommentRequest>(serializer()), JavaIoSerializable {
}
