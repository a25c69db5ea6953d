/*
 * Carries a board-creation result (the board, paginated board content and a status) as nullable
 * fields, serialized through the generated serializer given to Model.
 */
package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.boards.api.Board
import apiv3.gen.boards.api.PaginatedBoardContent
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CreateBoardResponse : Model<CreateBoardResponse>(CreateBoardResponse.serializer()), JavaIoSerializable {
  var board: Board? = null
  var content: PaginatedBoardContent? = null
  var status: ResponseStatus? = null

  companion object
}
