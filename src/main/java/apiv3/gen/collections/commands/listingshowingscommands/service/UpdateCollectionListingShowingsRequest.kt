/*
 * Serializable request carrying a list of listing showings to apply to one collection on behalf of
 * a user.
 */
package apiv3.gen.collections.commands.listingshowingscommands.service

import apiv3.Model
import apiv3.gen.collections.common.listingshowing.ListingShowing
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UpdateCollectionListingShowingsRequest :
    Model<UpdateCollectionListingShowingsRequest>(UpdateCollectionListingShowingsRequest.serializer()), JavaIoSerializable {
    var collectionId: String? = null
    var isMobileApp: Boolean? = null
    /**
     * Null and an empty list are distinct values here; nothing in this class checks either.
     */
    var showings: List<ListingShowing>? = null
    var userId: String? = null
}
