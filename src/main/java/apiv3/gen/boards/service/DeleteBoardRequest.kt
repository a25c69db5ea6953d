/*
 * Holds the parameters of a board deletion request as a kotlinx-serializable model whose mutable
 * fields all start null, so any field left unset stays null.
 */
package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DeleteBoardRequest : Model<DeleteBoardRequest>(serializer()), JavaIoSerializable {
    /**
     * The serialized name is boardId, while the Kotlin property is spelled boardID.
     */
    @SerialName("boardId")
    var boardID: String? = null
    var isMobileApp: Boolean? = null
    var roles: List<Role>? = null
    @SerialName("userId")
    var userID: String? = null
    var userType: UserType? = null
    var userTypeOverrides: Map<String, UserType?>? = null
}
