/*
 * Pairs a charge amount with a fee payment frequency. The frequency is encoded by
 * FeePaymentFrequentType's ValueSerializer, and both fields are nullable, defaulting to null.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import apiv3.gen.listing.FeePaymentFrequentType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable()
public class Charge(
  public var chargeAmount: Double? = null,
  @Serializable(with = FeePaymentFrequentType.ValueLookup.ValueSerializer::class)
  public var feePaymentFrequentType: FeePaymentFrequentType? = null,
) : Model<Charge>(serializer()),
    JavaIoSerializable {
  public companion object

}
