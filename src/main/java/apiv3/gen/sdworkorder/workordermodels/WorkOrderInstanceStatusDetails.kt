/*
 * Holds a work order instance's current status, written as its integer code, together with its
 * recorded status history entries.
 */
package apiv3.gen.sdworkorder.workordermodels

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class WorkOrderInstanceStatusDetails : Model<WorkOrderInstanceStatusDetails>(serializer()), JavaIoSerializable {
    @Serializable(with = WorkOrderInstanceStatus.CodeLookup.Serializer::class)
    var currentStatus: WorkOrderInstanceStatus? = null
    /**
     * Null when no history was sent, as distinct from an empty list.
     */
    var statusHistory: List<WorkOrderInstanceStatusMetadata>? = null
}
