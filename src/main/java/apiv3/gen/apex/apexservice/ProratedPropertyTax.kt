/*
 * Pairs a tax amount with its liability type, both optional strings.
 */
package apiv3.gen.apex.apexservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Keys missing from decoded JSON stay null.
 */
@Serializable
class ProratedPropertyTax(
    var amount: String? = null,
    var liabilityType: String? = null
) : Model<ProratedPropertyTax>(ProratedPropertyTax.serializer()), JavaIoSerializable
