/*
 * Sort settings for board listings: an ascending flag and a sort key encoded by a serializer
 * nested in BoardListingsSortBy; both default to null.
 */
package apiv3.gen.boards.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class BoardListingsSort(
    var ascending: Boolean? = null,
    @Serializable(with = BoardListingsSortBy.BoardListingsSortByLookup.BoardListingsSortByValueSerializer::class) var
    by: BoardListingsSortBy? = null
) : Model<BoardListingsSort>(BoardListingsSort.serializer()),
    JavaIoSerializable {
    companion object
}
