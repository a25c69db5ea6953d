/*
 * Holds the settings of a workflow action that enrolls into a workflow, serialized through Model
 * with its generated serializer; every field defaults to null, so a missing key decodes to null.
 */
package apiv3.gen.tasks.workflows.api

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class WorkflowActionEnrollWorkflowConfiguration :
  Model<WorkflowActionEnrollWorkflowConfiguration>(WorkflowActionEnrollWorkflowConfiguration.serializer()), JavaIoSerializable {

  @SerialName("enrollmentId") var enrollmentID: String? = null

  /**
   * A null list and an empty list are separate states.
   */
  @SerialName("workflowActionsCustomizations") var workflowActionsCustomizations: List<ActionCustomization>? = null

  @SerialName("workflowId") var workflowID: String? = null
}
