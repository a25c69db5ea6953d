/*
 * Carries a request to read a board's listing updates, filtered by action, the listingIdSHAs list,
 * roles, user and user type, and serializes through the Model base using its generated serializer.
 */
package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The SerialName keys boardId, listingIdSHAs and userId differ from the property names; every
 * field defaults to null.
 */
@Serializable
class ReadListingUpdatesRequest(
    var action: BoardListingUpdateType? = null,
    @SerialName("boardId")
    var boardID: String? = null,
    @SerialName("listingIdSHAs")
    var listingIDSHAs: List<String>? = null,
    var roles: List<Role>? = null,
    @SerialName("userId")
    var userID: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null,
) : Model<ReadListingUpdatesRequest>(serializer()), JavaIoSerializable {}
