package apiv3.gen.deals.dealsmodel

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Holds the previous stage as well as the current stage of a deal and the time in milliseconds.
 */
@Serializable
class DealStageHistory(
    /**
     * current stage of the deal
     */
    @Serializable(with = DealStage.ValueMap.Serializer::class)
    var currentStage: DealStage? = null,
    /**
     * previous stage of the deal
     */
    @Serializable(with = DealStage.ValueMap.Serializer::class)
    var prevStage: DealStage? = null,
    /**
     * time at which the deal changed stages
     */
    var timeMillis: Long? = null
): Model<DealStageHistory>(DealStageHistory.serializer()), JavaIoSerializable {
    /**
     * An empty companion lets extensions attach to the type; every field defaults to null.
     */
    companion object
}
