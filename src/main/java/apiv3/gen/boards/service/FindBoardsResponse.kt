/*
 * Carries found boards, a status and a result count as a serializable model; each field is
 * nullable and defaults to null.
 */
package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.boards.api.Board
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class FindBoardsResponse(
        var boards: List<Board>? = null,
        var status: ResponseStatus? = null,
        var totalResults: Int? = null
) : Model<FindBoardsResponse>(serializer()), JavaIoSerializable {
    companion object
}
