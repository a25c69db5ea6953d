/*
 * Holds a Comment and a ResponseStatus as a kotlinx-serializable model whose fields both default
 * to null when absent from input.
 */
package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.comments.service.Comment
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class AddCommentResponse(
    public var comment: Comment? = null,
    public var status: ResponseStatus? = null
) : Model<AddCommentResponse>(AddCommentResponse.serializer()), JavaIoSerializable {
    public companion object {
    }
}
