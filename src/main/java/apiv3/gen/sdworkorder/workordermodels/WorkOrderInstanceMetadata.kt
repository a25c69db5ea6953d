/*
 * Holds audit metadata for a work order instance, pairing each event's time as a Long with the
 * actor as a String; serializable both through kotlinx and java.io.
 */
package apiv3.gen.sdworkorder.workordermodels

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class WorkOrderInstanceMetadata : Model<WorkOrderInstanceMetadata>(serializer()), JavaIoSerializable {
    /**
     * Every field starts null and stays null until set, so a missing event reads as null rather
     * than zero.
     */
    var createdAt: Long? = null
    var createdBy: String? = null
    var deletedAt: Long? = null
    var deletedBy: String? = null
    var submittedAt: Long? = null
    var submittedBy: String? = null
    var updatedAt: Long? = null
    var updatedBy: String? = null
}
