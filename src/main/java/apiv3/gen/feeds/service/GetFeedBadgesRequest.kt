/*
 * Holds a feed resource id and a feed type for serialization through the Model base class. Both
 * fields are private, start null, and can be set only through the two setters.
 */
package apiv3.gen.feeds.service

import apiv3.Model
import apiv3.gen.feedsmodel.FeedType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetFeedBadgesRequest :
    Model<GetFeedBadgesRequest>(GetFeedBadgesRequest.serializer()), JavaIoSerializable {

    private var feedResourceId: String? = null
    /**
     * Uses the same FeedTypeSerializer as the other feed badge models, so the feed type is encoded
     * the same way in each.
     */
    @Serializable(with = FeedType.FeedTypeLookup.FeedTypeSerializer::class)
    private var feedType: FeedType? = null



    fun setFeedResourceId(
        feedResourceId: String?,
    ) {
        this.feedResourceId = feedResourceId
    }

    fun setFeedType(feedType: FeedType?) {
        this.feedType = feedType
    }



}
