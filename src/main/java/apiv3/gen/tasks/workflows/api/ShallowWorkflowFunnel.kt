/*
 * Holds one workflow funnel's settings as a kotlinx-serializable model whose fields are all
 * nullable and default to null.
 */
package apiv3.gen.tasks.workflows.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Model receives the serializer that the plugin generates for this class.
 */
@Serializable
public class ShallowWorkflowFunnel(
    public var enabled: Boolean? = null,
    public var funnelName: WorkflowFunnelName? = null,
    public var id: String? = null,
    public var resourceType: WorkflowResourceType? = null,
    public var workflowId: String? = null,
) : Model<ShallowWorkflowFunnel>(serializer()), JavaIoSerializable {
  public companion object
}
