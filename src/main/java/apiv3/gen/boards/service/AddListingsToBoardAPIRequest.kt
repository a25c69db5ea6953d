/*
 * Carries the inputs for adding listings to a board as a kotlinx-serializable model: identifiers,
 * flags, a note, roles, user types and the ListingComment entries to add. Every field is nullable
 * and defaults to null, so any key missing from the input decodes as null.
 */
package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.boards.api.ListingComment
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class AddListingsToBoardAPIRequest(
    @SerialName("boardId")
    public var boardID: String? = null,
    public var experiments: List<String>? = null,
    public var fromPercolator: Boolean? = null,
    public var isMobileApp: Boolean? = null,
    public var listingsAddWithNoUpdate: Boolean? = null,
    public var listingsToAdd: List<ListingComment>? = null,
    public var listingsToAddOnlyWithNoResponseData: Boolean? = null,
    public var note: String? = null,
    public var roles: List<Role>? = null,
    @SerialName("userId")
    public var userID: String? = null,
    public var userType: UserType? = null,
    public var userTypeOverrides: Map<String, UserType?>? = null
) : Model<AddListingsToBoardAPIRequest>(AddListingsToBoardAPIRequest.serializer()), JavaIoSerializable {
    public companion object {
    }
}
