/*
 * Serializable adjustment record with an id, a type handled by AdjustmentType.ValueMap.Serializer,
 * a path, text fields, a multiplier and a value; every field is optional and defaults to null.
 */
package apiv3.gen.aivaluation.adjustments

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class Adjustment(

        var adjustmentId: String? = null,

        @Serializable(with = AdjustmentType.ValueMap.Serializer::class)
        var adjustmentType: AdjustmentType? = null,

        var amenityPath: String? = null,

        var explanation: String? = null,

        var longDescription: String? = null,

        var multiplier: Double? = null,

        var value: Double? = null

): Model<Adjustment>(serializer()), JavaIoSerializable {
    companion object
}
