/*
 * Carries the result of a board deletion as one nullable status field.
 */
package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DeleteBoardResponse : Model<DeleteBoardResponse>(serializer()), JavaIoSerializable {
    var status: ResponseStatus? = null
}
