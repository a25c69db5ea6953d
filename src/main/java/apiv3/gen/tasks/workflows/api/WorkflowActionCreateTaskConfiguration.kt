/*
 * Holds the settings of a workflow action that creates a task, as a mutable record that
 * kotlinx.serialization reads and writes through the serializer passed to Model.
 */
package apiv3.gen.tasks.workflows.api

import apiv3.Model
import apiv3.gen.tasks.tasks.constants.TaskType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class WorkflowActionCreateTaskConfiguration :
  Model<WorkflowActionCreateTaskConfiguration>(WorkflowActionCreateTaskConfiguration.serializer()), JavaIoSerializable {

  /**
   * The JSON key ends in "Id" while the property ends in "ID"; only the SerialName string sets the
   * wire name.
   */
  @SerialName("assignToUserId") var assignToUserID: String? = null

  @SerialName("description") var description: String? = null

  @SerialName("timezone") var timezone: String? = null

  @SerialName("title") var title: String? = null

  /**
   * Read as a TaskType constant rather than as free text.
   */
  @SerialName("type") var type: TaskType? = null
}
