/*
 * Holds the settings of a workflow action for an important event, as a mutable record serialized
 * through Model; all seven fields are nullable and default to null.
 */
package apiv3.gen.tasks.workflows.api

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class WorkflowActionImportantEventConfiguration :
  Model<WorkflowActionImportantEventConfiguration>(WorkflowActionImportantEventConfiguration.serializer()), JavaIoSerializable {

  /**
   * A Boolean? has three states: true, false, or null when no value is set.
   */
  @SerialName("agentModifiable") var agentModifiable: Boolean? = null

  @SerialName("canBeAnchor") var canBeAnchor: Boolean? = null

  @SerialName("description") var description: String? = null

  @SerialName("identifier") var identifier: String? = null

  @SerialName("source") var source: String? = null

  @SerialName("title") var title: String? = null

  /**
   * Unlike the task action's type, this field is a plain String, so any text is accepted.
   */
  @SerialName("type") var type: String? = null
}
