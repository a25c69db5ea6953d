/*
 * Holds one status-history entry as a kotlinx-serializable model that hands its generated
 * serializer to Model; every property is nullable and defaults to null, so fields missing from the
 * input stay null.
 */
package apiv3.gen.listing

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class StatusHistoryPoint : Model<StatusHistoryPoint>(serializer()), JavaIoSerializable {
    var endTimeMillis: Long? = null
    var externalPropertyType: String? = null
    var externalSourceField: String? = null
    /**
     * The serialized key is externalSourceId, while the property spells ID in capitals.
     */
    @SerialName("externalSourceId")
    var externalSourceID: String? = null
    var externalSourceName: String? = null
    var isPublicRecord: Boolean? = null
    /**
     * Each status enum here is encoded by its own lookup serializer, not the default enum one.
     */
    @Serializable(with = RentalStatus.RentalStatusLookup.RentalStatusSerializer::class)
    var rentalStatus: RentalStatus? = null
    @Serializable(with = SaleStatus.CodeLookup.CodeSerializer::class)
    var saleStatus: SaleStatus? = null
    @Serializable(with = ShortTermRentalStatus.CodeLookup.Serializer::class)
    var shortTermRentalStatus: ShortTermRentalStatus? = null
    var startTimeMillis: Long? = null
    var transactionTypeString: String? = null
}
