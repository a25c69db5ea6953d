/*
 * Holds the parameters of a request to delete one comment on a board, as a kotlinx-serializable
 * model whose fields all start null.
 */
package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DeleteCommentRequest : Model<DeleteCommentRequest>(serializer()), JavaIoSerializable {
    @SerialName("boardId")
    var boardID: String? = null
    @SerialName("commentId")
    var commentID: String? = null
    /**
     * Private, so other code cannot read it; the serializer still includes it under the name
     * listingIdSHA.
     */
    @SerialName("listingIdSHA")
    private var listingIDSHA: String? = null
    var roles: List<Role>? = null
    @SerialName("userId")
    var userID: String? = null
    var userType: UserType? = null
    var userTypeOverrides: Map<String, UserType?>? = null

    /**
     * The only way for other code to set listingIDSHA; passing null clears it.
     */
    fun setListingIdSHA(listingIDSHA: String?) {
        this.listingIDSHA = listingIDSHA
    }
}
