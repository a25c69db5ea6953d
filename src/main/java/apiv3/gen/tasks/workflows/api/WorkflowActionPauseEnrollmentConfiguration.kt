/*
 * Serializable model for a pause-enrollment workflow action; its generated serializer goes to the
 * Model base.
 */
package apiv3.gen.tasks.workflows.api

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class WorkflowActionPauseEnrollmentConfiguration :
    Model<WorkflowActionPauseEnrollmentConfiguration>(WorkflowActionPauseEnrollmentConfiguration.serializer()),
    JavaIoSerializable {

    /**
     * SerialName keeps the JSON key as enrollmentId even though the Kotlin name differs.
     */
    @JvmField
    @SerialName("enrollmentId")
    var enrollmentID: String? = null

    @JvmField
    var unpause: Boolean? = null
}
