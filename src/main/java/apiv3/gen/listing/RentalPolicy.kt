/*
 * Holds a listing's rental terms as mutable, nullable properties that kotlinx.serialization maps
 * to and from keys. The two enum properties are read and written as integer codes through their
 * lookup serializers, and the class passes its generated serializer to Model.
 */
package apiv3.gen.listing

import apiv3.Model
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import utils.JavaIoSerializable

@Serializable
class RentalPolicy(
    var bothOwnerPaysAndFreeRent: kotlin.Boolean? = null,
    var cobrokerCollectsOwnFee: kotlin.Boolean? = null,
    var cobrokerFeePercent: kotlin.Double? = null,
    var compensationRemarks: kotlin.String? = null,
    var depositAmount: kotlin.Double? = null,
    var freeRentMonths: kotlin.Double? = null,
    var guarantorInfo: kotlin.String? = null,
    var hasFreeRent: kotlin.Boolean? = null,
    @SerialName("hasOP")
    var hasOp: kotlin.Boolean? = null,
    var notes: kotlin.String? = null,
    var ownerPaysCobrokerMonths: kotlin.Double? = null,
    var ownerPaysCobrokerPercent: kotlin.Double? = null,
    @SerialName("ownerPaysUCMonths")
    var ownerPaysUcMonths: kotlin.Double? = null,
    @SerialName("ownerPaysUCPercent")
    var ownerPaysUcPercent: kotlin.Double? = null,
    @Serializable(with = RentalStatus.RentalStatusLookup.RentalStatusSerializer::class)
    var rentalStatus: RentalStatus? = null,
    @Serializable(with = RentalTransactionType.RentalTransactionTypeLookup.RentalTransactionTypeSerializer::class)
    var rentalTransactionType: RentalTransactionType? = null,
    var totalFeePercent: kotlin.Double? = null
) : Model<RentalPolicy>(RentalPolicy.serializer()), JavaIoSerializable
