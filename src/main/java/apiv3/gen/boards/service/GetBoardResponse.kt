/*
 * Carries a board, its paginated content and a response status as nullable properties, serialized
 * through the generated serializer passed to Model.
 */
package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.boards.api.Board
import apiv3.gen.boards.api.PaginatedBoardContent
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class GetBoardResponse : Model<GetBoardResponse>(serializer()), JavaIoSerializable {
    public var board: Board? = null

    public var content: PaginatedBoardContent? = null

    public var status: ResponseStatus? = null
}
