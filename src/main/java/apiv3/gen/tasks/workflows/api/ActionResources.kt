/*
 * Serializable model with one optional field, enrollWorkflow, a ShallowWorkflow that defaults to
 * null.
 */
package apiv3.gen.tasks.workflows.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ActionResources : Model<ActionResources>(serializer()), JavaIoSerializable {
    /** Workflow to enroll in  */
    var enrollWorkflow: ShallowWorkflow? = null
}
