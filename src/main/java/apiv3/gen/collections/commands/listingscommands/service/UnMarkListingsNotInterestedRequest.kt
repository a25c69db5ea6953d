/*
 * Serializable request naming the listings to unmark as not interested, and the user who asks.
 */
package apiv3.gen.collections.commands.listingscommands.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UnMarkListingsNotInterestedRequest :
    Model<UnMarkListingsNotInterestedRequest>(UnMarkListingsNotInterestedRequest.serializer()), JavaIoSerializable {
    /**
     * Keys are collection ids; each value holds the listing ids within that collection.
     */
    var collectionIdToListingIds: Map<String, Set<String>>? = null
    var isMobileApp: Boolean? = null
    var userId: String? = null
}
