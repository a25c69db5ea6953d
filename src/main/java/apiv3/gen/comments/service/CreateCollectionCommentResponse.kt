/*
 * Result of creating a collection comment: the collection ID, the Comment and a ResponseStatus,
 * each nullable and null by default.
 */
package apiv3.gen.comments.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CreateCollectionCommentResponse : Model<CreateCollectionCommentResponse>(serializer()), JavaIoSerializable {
    @SerialName("collectionId")
    var collectionID: String? = null
    var comment: Comment? = null
    var status: ResponseStatus? = null
}
