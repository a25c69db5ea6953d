/*
 * Flags choosing which badge, price-change and view-count extras to include for board listings;
 * each is nullable and defaults to null, leaving it unset rather than false.
 */
package apiv3.gen.boards.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class BoardListingBadgesEnrichmentOptions(
    var includeAddedByBadges: Boolean? = null,
    var includeClientListingViewCounts: Boolean? = null,
    var includeLatestPriceChanges: Boolean? = null,
    var includeReviewStageBadges: Boolean? = null,
    var includeViewCountsBadges: Boolean? = null
) : Model<BoardListingBadgesEnrichmentOptions>(BoardListingBadgesEnrichmentOptions.serializer()),
    JavaIoSerializable {
    companion object
}
