/*
 * Records a sale status change as an optional before and after SaleStatus, each read and written
 * through SaleStatus.CodeLookup.CodeSerializer and passed to Model through its generated
 * serializer.
 */
package apiv3.gen.listing.listingupdate

import apiv3.Model
import apiv3.gen.listing.SaleStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SalesStatusChange(
    @Serializable(with = SaleStatus.CodeLookup.CodeSerializer::class)
    var originalStatus: SaleStatus? = null,

    @Serializable(with = SaleStatus.CodeLookup.CodeSerializer::class)
    var updatedStatus: SaleStatus? = null
) : Model<SalesStatusChange>(serializer()), JavaIoSerializable {
    companion object SalesStatusChangeCompanion
}
