/*
 * Holds a workflow action's contact-resource settings as a kotlinx-serializable model whose
 * nullable fields default to null, giving its generated serializer to Model the same way
 * WorkflowAction does.
 */
package apiv3.gen.tasks.workflows.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class WorkflowActionContactResourceConfiguration :
    Model<WorkflowActionContactResourceConfiguration>(WorkflowActionContactResourceConfiguration.serializer()),
    JavaIoSerializable {
    public var objectIds: List<String>? = null
    public var removeResource: Boolean? = null
    public var scheduleAtTime: String? = null
    public var timezone: String? = null

    public companion object {
    }
}
