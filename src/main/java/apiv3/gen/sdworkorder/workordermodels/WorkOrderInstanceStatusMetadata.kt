/*
 * Records one status history entry: the status as its integer code, who created it, and a Long
 * timestamp, all nullable.
 */
package apiv3.gen.sdworkorder.workordermodels

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class WorkOrderInstanceStatusMetadata : Model<WorkOrderInstanceStatusMetadata>(serializer()), JavaIoSerializable {
    var createdBy: String? = null
    @Serializable(with = WorkOrderInstanceStatus.CodeLookup.Serializer::class)
    var status: WorkOrderInstanceStatus? = null
    var timestamp: Long? = null
}
