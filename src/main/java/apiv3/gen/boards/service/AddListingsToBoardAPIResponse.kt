/*
 * Pairs a list of BoardListing with a ResponseStatus as a kotlinx-serializable model. Both default
 * to null.
 */
package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.boards.api.BoardListing
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class AddListingsToBoardAPIResponse(
    public var listings: List<BoardListing>? = null,
    public var status: ResponseStatus? = null
) : Model<AddListingsToBoardAPIResponse>(AddListingsToBoardAPIResponse.serializer()), JavaIoSerializable {
    public companion object {
    }
}
