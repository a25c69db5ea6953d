/*
 * Carries the inputs for reading a board's comments: the board, listing, user, roles and user
 * types. SerialName maps the ID spelling to the wire's Id keys, so boardID travels as boardId.
 */
package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ReadCommentsRequest (
    @SerialName("boardId")
    var boardID: String? = null,
    @SerialName("listingIdSHA")
    var listingIDSHA: String? = null,
    var roles: List<Role>? = null,
    @SerialName("userId")
    var userID: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: MutableMap<String, UserType?>? = null
): Model<ReadCommentsRequest>(serializer()) , JavaIoSerializable
