/*
 * Records a listing's status change. The general status is written as its integer code through the
 * nullable serializer, and separate rental and sales change objects sit beside it. Every field may
 * be null.
 */
package apiv3.gen.listing.listingupdate

import apiv3.Model
import apiv3.gen.listing.listingstatus.ListingStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListingStatusChange(
    @Serializable(with = ListingStatus.Lookup.NullableSerializer::class)
    var originalStatus: ListingStatus? = null,
    var rentalStatus: RentalStatusChange? = null,
    var salesStatus: SalesStatusChange? = null,
    @Serializable(with = ListingStatus.Lookup.NullableSerializer::class)
    var updatedStatus: ListingStatus? = null
):  Model<ListingStatusChange>(ListingStatusChange.Companion.serializer()),
    JavaIoSerializable
{


    companion object {
        
    }
}
