/*
 * Holds a badge count, feed resource id, feed type and response status, all starting null. Only
 * the badge count is readable here, through getBadgeCount.
 */
package apiv3.gen.feeds.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.feedsmodel.FeedType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetFeedBadgesResponse : Model<GetFeedBadgesResponse>(
    GetFeedBadgesResponse.serializer()), JavaIoSerializable {

    private var badgeCount: Int? = null
    private var feedResourceId: String? = null  //  ID of the feed.
    @Serializable(with = FeedType.FeedTypeLookup.FeedTypeSerializer::class)
    private var feedType: FeedType? = null
    private var status: ResponseStatus? = null



    /**
     * Returns Int?, so callers must handle null when no count was set or decoded.
     */
    fun getBadgeCount() = badgeCount


}
