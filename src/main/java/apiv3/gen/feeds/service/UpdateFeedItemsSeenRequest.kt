/*
 * Carries feed item IDs and one seen flag, both set by callers and encoded through the serializer
 * given to Model.
 */
package apiv3.gen.feeds.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UpdateFeedItemsSeenRequest : Model<UpdateFeedItemsSeenRequest>(serializer()), JavaIoSerializable {
    /**
     * Both the list and each of its entries may be null.
     */
    private var feedItemIds: MutableList<String?>? = null
    private var seen: Boolean? = null

    fun setFeedItemIds(value: MutableList<String?>?) {
        feedItemIds = value
    }

    fun setSeen(value: Boolean?) {
        seen = value
    }

    companion object
}
