/*
 * Serializable model of an agent's profile fields, each optional and null when absent.
 */
package apiv3.gen.tasks.workflows.api

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * avatarURL and personID are read and written under the keys avatarUrl and personId.
 */
@Serializable
class WorkflowAgentInfo(
  @SerialName("avatarUrl")
  var avatarURL: String? = null,
  var displayName: String? = null,
  var email: String? = null,
  var firstName: String? = null,
  var lastName: String? = null,
  @SerialName("personId")
  var personID: String? = null
) : Model<WorkflowAgentInfo>(serializer()), JavaIoSerializable {

  companion object;
}
