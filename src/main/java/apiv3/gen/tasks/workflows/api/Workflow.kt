/*
 * Workflow record whose fields are all optional and default to null, serializable through
 * kotlinx.serialization.
 */
package apiv3.gen.tasks.workflows.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Workflow(
    var description: String? = null,
    var enrollmentCount: Int? = null,
    var id: String? = null,
    var metadata: WorkflowMetadata? = null,
    var repeat: Boolean? = null,
    var repeatCount: Int? = null,
    var resourceType: WorkflowResourceType? = null,
    var title: String? = null,
    var type: WorkflowType? = null,
) : Model<Workflow>(Companion.serializer()), JavaIoSerializable {
    /**
     * The serialization plugin adds serializer() to this empty companion, and the constructor
     * passes that serializer to Model.
     */
    companion object
}
