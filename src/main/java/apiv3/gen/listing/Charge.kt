/*
 * Describes one charge with an optional amount, name, type and payment frequency, all defaulting
 * to null; the generated serializer is passed to the Model base class.
 */
package apiv3.gen.listing

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Charge(
    var chargeAmount: Double? = null,
    var chargeName: String? = null,
    @Serializable(with = ChargeType.ValueLookup.Serializer::class)
    var chargeType: ChargeType? = null,
    @Serializable(with = FeePaymentFrequentType.ValueLookup.ValueSerializer::class)
    var paymentFrequentType: FeePaymentFrequentType? = null
): Model<Charge>(serializer()), JavaIoSerializable {
companion object
}
