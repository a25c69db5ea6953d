/*
 * Input for creating a comment on a collection; every field is nullable and stays null when its
 * key is absent.
 */
package apiv3.gen.comments.service

import apiv3.Model
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CreateCollectionCommentRequest : Model<CreateCollectionCommentRequest>(serializer()), JavaIoSerializable {
    /**
     * Wire key is collectionId, and likewise userId for userID.
     */
    @SerialName("collectionId")
    var collectionID: String? = null
    var content: String? = null
    var isMobileApp: Boolean? = null
    var roles: List<Role>? = null
    @SerialName("userId")
    var userID: String? = null
}
