/*
 * Holds one listing price change in nullable fields that default to null, and passes its generated
 * serializer to the Model base.
 */
package apiv3.gen.listing.listingupdate

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListingPriceChange(
    var originalPrice: Double? = null,
    var timeCalculated: Long? = null,
    var updatedPrice: Double? = null
):  Model<ListingPriceChange>(ListingPriceChange.Companion.serializer()),
    JavaIoSerializable
{


    companion object {
        
    }
}
