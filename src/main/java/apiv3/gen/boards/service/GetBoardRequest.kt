/*
 * Holds request parameters as mutable properties that all start null, so callers set only the
 * fields they need; the generated kotlinx serializer is passed to the Model base class.
 */
package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class GetBoardRequest : Model<GetBoardRequest>(serializer()), JavaIoSerializable {
    public var accessToken: String? = null

    /**
     * The serialized key is boardId while the Kotlin property is boardID, so renaming either one
     * changes what the encoded form looks like.
     */
    @SerialName("boardId")
    public var boardID: String? = null

    public var experiments: List<String>? = null

    public var includeDealSummary: Boolean? = null

    public var includeSavedSearches: Boolean? = null

    public var isMobileApp: Boolean? = null

    public var listingQuery: BoardListingQuery? = null

    public var markUserActive: Boolean? = null

    public var metadataOnly: Boolean? = null

    public var roles: List<Role>? = null

    @SerialName("userId")
    public var userID: String? = null

    public var userType: UserType? = null

    /**
     * Map values are nullable, so a key can appear with no user type.
     */
    public var userTypeOverrides: Map<String, UserType?>? = null
}
