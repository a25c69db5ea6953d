/*
 * Mutable model of rental concession flags and amounts, serialized by kotlinx.serialization
 * through the generated serializer it passes to Model.
 */
package apiv3.gen.listingtranslation.processedlisting

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class RentalConcession(
    var bothOwnerPaysAndFreeRent: Boolean? = null,
    var cobrokerCollectsOwnFee: Boolean? = null,
    var freeRentMonths: Double? = null,
    var hasFreeRent: Boolean? = null,
    @SerialName("hasOP") var hasOp: Boolean? = null,
    @SerialName("ownerPaysUCMonths") var ownerPaysUcMonths: Double? = null,
    @SerialName("ownerPaysUCPercent") var ownerPaysUcPercent: Double? = null,
    var totalFeePercent: Double? = null,
) : Model<RentalConcession>(RentalConcession.serializer()), JavaIoSerializable {
    companion object
}
