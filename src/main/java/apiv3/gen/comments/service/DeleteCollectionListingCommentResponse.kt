/*
 * Response model with one nullable status, serializable by both kotlinx and Java, passing its
 * generated serializer to Model.
 */
package apiv3.gen.comments.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DeleteCollectionListingCommentResponse : Model<DeleteCollectionListingCommentResponse>(serializer()), JavaIoSerializable {
    /**
     * Defaults to null, so the status may be absent when decoding and is null until set.
     */
    var status: ResponseStatus? = null
}
