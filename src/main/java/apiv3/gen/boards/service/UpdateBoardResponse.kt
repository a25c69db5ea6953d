/*
 * Holds the reply to a board update: the board, a status and the listings changed by the update.
 */
package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.boards.api.Board
import apiv3.gen.boards.api.BoardListing
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * UpdateBoardResponse represents the response of a board update.
 */
@Serializable
class UpdateBoardResponse : Model<UpdateBoardResponse>(serializer()), JavaIoSerializable {
    var board: Board? = null
    var status: ResponseStatus? = null
    /**
     * Stays null, not empty, until set or deserialized.
     */
    var updatedListings: List<BoardListing>? = null
}
