/*
 * Pairs a deal collection id with its Board and one page of board content; each field defaults to
 * null.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import apiv3.gen.boards.api.Board
import apiv3.gen.boards.api.PaginatedBoardContent
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealCollection(
    var collection: Board? = null,
    var content: PaginatedBoardContent? = null,
    var id: String? = null
): Model<DealCollection>(serializer()), JavaIoSerializable
