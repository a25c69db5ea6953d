/*
 * Holds a feed resource id and a feed type for serialization through the Model base class. Both
 * fields are private, start null, and can be filled only through the setters below.
 */
package apiv3.gen.feeds.service

import apiv3.Model
import apiv3.gen.feedsmodel.FeedType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DeleteFeedBadgesRequest :
    Model<DeleteFeedBadgesRequest>(DeleteFeedBadgesRequest.serializer()), JavaIoSerializable {

    private var feedResourceId: String? = null
    /**
     * Encoded with the FeedTypeSerializer named here instead of the default serializer for
     * FeedType.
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
