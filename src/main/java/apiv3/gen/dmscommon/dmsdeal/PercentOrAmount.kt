/*
 * Carries a value given as an amount or as a percent; both are nullable and default to null.
 */
package apiv3.gen.dmscommon.dmsdeal

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class PercentOrAmount(
        var amount: Double? = null,
        var percent: Double? = null
) : Model<PercentOrAmount>(serializer()), JavaIoSerializable
