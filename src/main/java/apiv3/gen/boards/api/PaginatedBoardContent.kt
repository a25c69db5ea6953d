/*
 * Holds one page of board listings with per-status counts and totals. Every field is nullable and
 * defaults to null, so any field may be absent when decoding.
 */
package apiv3.gen.boards.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class PaginatedBoardContent(var listings: List<BoardListing>? = null,
    var listingsPerStatus: Map<String, Int>? = null,
    var numLikelyToSell: Int? = null,
    var totalListings: Int? = null) : Model<PaginatedBoardContent>(serializer = PaginatedBoardContent.serializer()), JavaIoSerializable {
    companion object {}
}
