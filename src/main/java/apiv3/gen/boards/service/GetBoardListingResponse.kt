/*
 * Pairs one board listing with a response status in a serializable model; both default to null
 * when absent.
 */
package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.boards.api.BoardListing
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetBoardListingResponse(
        var listing: BoardListing? = null,
        var status: ResponseStatus? = null
) : Model<GetBoardListingResponse>(serializer()), JavaIoSerializable {
    companion object
}
