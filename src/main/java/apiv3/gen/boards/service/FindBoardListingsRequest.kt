/*
 * Bundles the inputs for a board listings lookup: the access token, board and user identifiers,
 * roles, user type, per-key user type overrides and the listing query.
 */
package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * SerialName keeps the wire keys boardId and userId while the Kotlin properties read boardID and
 * userID.
 */
@Serializable
class FindBoardListingsRequest(

    var accessToken: String? = null,
    @SerialName("boardId")
    var boardID: String? = null,
    var listingQuery: BoardListingQuery? = null,
    var roles: List<Role>? = null,
    @SerialName("userId")
    var userID: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null
) : Model<FindBoardListingsRequest>(serializer()), JavaIoSerializable
