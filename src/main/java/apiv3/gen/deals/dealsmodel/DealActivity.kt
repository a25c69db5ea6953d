/*
 * Serializable model of activity feeds, errors, metadata and string-keyed maps; every field is
 * nullable with a null default, so fields absent from the input decode as null.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
@Suppress("UNCHECKED_CAST")
class DealActivity (
    var commentFeed: List<CommentFeedItem>? = null,
    var emailFeed: List<EmailFeedItem>? = null,
    var errors: List<DealActivityError>? = null,
    var favoriteFeed: List<ListingFeedItem>? = null,
    var interestFeed: List<ListingFeedItem>? = null,
    var metadata: DealActivityMetadata? = null,
    var sectionListingIds: Map<String, List<String>>? = null,
    var totalResults: Map<String, Int>? = null,
    var tourRequestFeed: List<ListingFeedItem>? = null,
    var viewFeed: List<ListingFeedItem>? = null
) : Model<DealActivity>(DealActivity.Companion.serializer()), JavaIoSerializable {
    /**
     * The serialization plugin adds serializer() to this companion, and the supertype call hands
     * it to Model.
     */
    companion object
}
