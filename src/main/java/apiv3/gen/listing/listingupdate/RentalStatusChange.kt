/*
 * Records a rental status change from original to updated. Both optional fields are read and
 * written through the serializer nested in RentalStatus, and the class's generated serializer is
 * handed to Model.
 */
package apiv3.gen.listing.listingupdate

import apiv3.Model
import apiv3.gen.listing.RentalStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class RentalStatusChange(
    @Serializable(with = RentalStatus.RentalStatusLookup.RentalStatusSerializer::class)
    var originalStatus: RentalStatus? = null,
    @Serializable(with = RentalStatus.RentalStatusLookup.RentalStatusSerializer::class)
    var updatedStatus: RentalStatus? = null
):  Model<RentalStatusChange>(RentalStatusChange.Companion.serializer()),
    JavaIoSerializable
{


    companion object {
        
    }
}
