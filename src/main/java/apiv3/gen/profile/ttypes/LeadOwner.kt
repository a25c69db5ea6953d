/*
 * Serializable model of an agent profile, email and entity id, each optional and null by default.
 */
package apiv3.gen.profile.ttypes

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class LeadOwner(
    var agentProfile: AgentProfile? = null,
    var email: String? = null,
    var entityId: String? = null) : Model<LeadOwner>(LeadOwner.Companion.serializer()), JavaIoSerializable {
  companion object
}
