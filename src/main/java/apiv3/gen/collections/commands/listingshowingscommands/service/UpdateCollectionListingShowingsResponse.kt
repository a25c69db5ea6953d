/*
 * Serializable reply to the showings update, returning showings, a status and a count.
 */
package apiv3.gen.collections.commands.listingshowingscommands.service

import apiv3.Model
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UpdateCollectionListingShowingsResponse :
    Model<UpdateCollectionListingShowingsResponse>(UpdateCollectionListingShowingsResponse.serializer()), JavaIoSerializable {
    var showings: List<ListingShowing>? = null
    var status: ResponseStatus? = null
    /**
     * Nothing in this class ties this count to the size of the showings list.
     */
    var totalUpdated: Int? = null
}
