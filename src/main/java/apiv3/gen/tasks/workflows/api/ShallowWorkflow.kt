package apiv3.gen.tasks.workflows.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Basic information regarding a workflow.
 **/
@Serializable
class ShallowWorkflow(

  /** The workflow description **/
  var description: String? = null,

  var enrollmentCount: Int? = null,

  /** The unique identifier of the workflow **/
  var id: String? = null,

  var metadata: ShallowWorkflowMetadata? = null,

  var repeat: Boolean? = null,

  var repeatCount: Int? = null,

  var resourceType: WorkflowResourceType? = null,

  /** The name of the workflow **/
  var title: String? = null,

  /** Workflow type **/
  var type: WorkflowType? = null
) : Model<ShallowWorkflow>(serializer()), JavaIoSerializable
