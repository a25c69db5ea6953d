/*
 * Carries a request to add a comment to a listing on a board, naming the author, their roles and
 * their user type. Every field is nullable with a null default.
 */
package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AddCommentRequest(var boardId: String? = null,
    var content: String? = null,
    var isMobileApp: Boolean? = null,
    var listingIdSHA: String? = null,
    var roles: List<Role>? = null,
    var userId: String? = null,
    @Serializable(with = UserType.Lookup.Serializer::class)
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, @Serializable(with = UserType.Lookup.Serializer::class) UserType?>? = null) : Model<AddCommentRequest>(serializer = AddCommentRequest.serializer()), JavaIoSerializable {
    companion object {}
}
