/*
 * Serializable model with an optional external reference and workflow identifier, the latter
 * written under serial name workFlowId.
 */
package apiv3.gen.sdworkorder.workordermodels

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class WorkFlowSummary(
    var externalReference: String? = null,
    @SerialName("workFlowId")
    var workFlowID: String? = null
) : Model<WorkFlowSummary>(WorkFlowSummary.serializer()), JavaIoSerializable {
    companion object
}
