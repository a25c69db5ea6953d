/*
 * Holds the parameters of a feed query as nullable private fields, which callers fill through
 * setters and kotlinx.serialization encodes using the generated serializer passed to Model.
 */
package apiv3.gen.feeds.service

import apiv3.Model
import apiv3.gen.feedsmodel.FeedType
import apiv3.gen.feedsmodel.Filters
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetFeedRequest : Model<GetFeedRequest>(serializer()), JavaIoSerializable {
    private var aggregateItems: Boolean? = null
    private var feedResourceId: String? = null
    /**
     * This field is encoded with the custom serializer nested in FeedType instead of the default
     * one.
     */
    @Serializable(with = FeedType.FeedTypeLookup.FeedTypeSerializer::class)
    private var feedType: FeedType? = null
    private var filters: Filters? = null
    /**
     * Same type as the value that GetFeedResponse.getLast returns.
     */
    private var last: String? = null
    private var limit: Int? = null

    fun setFeedResourceId(value: String?) {
        feedResourceId = value
    }

    fun setFeedType(value: FeedType?) {
        feedType = value
    }

    fun setFilters(value: Filters?) {
        filters = value
    }

    fun setLast(value: String?) {
        last = value
    }

    fun setLimit(value: Int?) {
        limit = value
    }

    /**
     * The serialization plugin adds serializer() to this companion, which the constructor call to
     * Model relies on.
     */
    companion object
}
