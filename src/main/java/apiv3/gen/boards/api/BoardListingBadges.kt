package apiv3.gen.boards.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Listing Badges - A collection of badge-related metadata for a listing
 */
@Serializable
class BoardListingBadges : Model<BoardListingBadges>(serializer()), JavaIoSerializable {
    /**
     * Every field is nullable with a null default, so a field missing from the payload stays null.
     */
    var addedByBadge: AddedByBadge? = null
    var clientListingViewCounts: Map<String, Int>? = null
    var latestPriceChange: BoardListingPriceChange? = null
    var newListingInReviewStage: Boolean? = null
    var viewCount: Int? = null
}
