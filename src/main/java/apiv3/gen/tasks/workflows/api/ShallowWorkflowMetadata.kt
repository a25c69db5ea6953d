/*
 * Holds a workflow's shallow metadata (actions, funnels, agent info, sharing flag, user id and
 * timestamps) as a serializable model that nests lists of ShallowWorkflowFunnel.
 */
package apiv3.gen.tasks.workflows.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class ShallowWorkflowMetadata(
    public var actions: List<ShallowWorkflowAction>? = null,
    public var createdAt: Long? = null,
    public var globalShared: Boolean? = null,
    public var updatedAt: Long? = null,
    public var userId: String? = null,
    public var workflowAgentInfo: WorkflowAgentInfo? = null,
    public var workflowFunnels: List<ShallowWorkflowFunnel>? = null,
) : Model<ShallowWorkflowMetadata>(serializer()), JavaIoSerializable {
  public companion object
}
