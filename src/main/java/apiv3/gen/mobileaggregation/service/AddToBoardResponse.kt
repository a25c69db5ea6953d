/*
 * Holds the reply to an add-to-board request: the board identifier, serialized under the key
 * boardId, and a response status.
 */
package apiv3.gen.mobileaggregation.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AddToBoardResponse(
    @SerialName("boardId")
    var boardID: String? = null,
    var status: ResponseStatus? = null
) : Model<AddToBoardResponse>(serializer()), JavaIoSerializable {
  companion object
}
