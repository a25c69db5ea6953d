/*
 * Serializable feedback holding one optional AdjustmentFeedbackType, converted by that type's
 * ValueMap.Serializer and null when absent.
 */
package apiv3.gen.aivaluation.adjustments

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class AdjustmentFeedback(

        @Serializable(with = AdjustmentFeedbackType.ValueMap.Serializer::class)
        var feedbackType: AdjustmentFeedbackType? = null

): Model<AdjustmentFeedback>(serializer()), JavaIoSerializable {
    companion object
}
