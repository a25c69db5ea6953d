package apiv3.gen.tasks.workflows.api

import apiv3.Model
import kotlinx.serialization.SerialName
import utils.JavaIoSerializable

/**
 * @param actions The actions of this workflow.
 * @param createdAt When this object was created.
 * @param globalShared Whether this object is shared with all global agents.
 * @param updatedAt When this object was last updated.
 * @param userID The ID of the owner of this object.
 * @param workflowAgentInfo The agents that this workflow is shared with.
 * @param workflowFunnels The funnels that this workflow should appear in.
 */

@kotlinx.serialization.Serializable
class WorkflowMetadata (
    var actions: List<WorkflowAction>? = null,

    var createdAt: Long? = null,

    var globalShared: Boolean? = null,

    var updatedAt: Long? = null,

    @SerialName("userId")
    var userID: String? = null,

    var workflowAgentInfo: WorkflowAgentInfo? = null,

    var workflowFunnels: List<ShallowWorkflowFunnel>? = null

) : Model<WorkflowMetadata>(WorkflowMetadata.serializer()), JavaIoSerializable {

    /**
     * The empty companion lets extensions target WorkflowMetadata.Companion. userID is read and
     * written under the key userId, and each property stays null when its key is absent.
     */
    companion object
}
