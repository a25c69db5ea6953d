/*
 * Carries a feed query result whose fields are filled only by deserialization, through the
 * serializer passed to Model, and read back through the getters.
 */
package apiv3.gen.feeds.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.feedsmodel.Feed
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetFeedResponse : Model<GetFeedResponse>(serializer()), JavaIoSerializable {
    private var badgeCount: Int? = null
    private var feed: Feed? = null
    /**
     * Same type as the value that GetFeedRequest.setLast accepts.
     */
    private var last: String? = null
    private var status: ResponseStatus? = null
    private var totalCount: Int? = null

    fun getFeed(): Feed? {
        return feed
    }

    fun getLast(): String? {
        return last
    }

    fun getTotalCount(): Int? {
        return totalCount
    }

    companion object
}
