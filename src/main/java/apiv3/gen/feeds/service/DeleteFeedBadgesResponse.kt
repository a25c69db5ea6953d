/*
 * Holds a badge count, feed resource id, feed type and response status for serialization through
 * the Model base class; all start null, and this class declares no setters or getters.
 */
package apiv3.gen.feeds.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.feedsmodel.FeedType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DeleteFeedBadgesResponse : Model<DeleteFeedBadgesResponse>(
    DeleteFeedBadgesResponse.serializer()), JavaIoSerializable {

    /**
     * Nullable Int, so an absent count stays null rather than zero.
     */
    private var badgeCount: Int? = null
    private var feedResourceId: String? = null
    @Serializable(with = FeedType.FeedTypeLookup.FeedTypeSerializer::class)
    private var feedType: FeedType? = null
    private var status: ResponseStatus? = null



}
