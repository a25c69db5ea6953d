/*
 * Carries a page of board content with a status as the reply to a board listings lookup. Both
 * fields default to null.
 */
package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.boards.api.PaginatedBoardContent
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class FindBoardListingsResponse(

    var content: PaginatedBoardContent? = null,
    var status: ResponseStatus? = null
) : Model<FindBoardListingsResponse>(serializer()), JavaIoSerializable
