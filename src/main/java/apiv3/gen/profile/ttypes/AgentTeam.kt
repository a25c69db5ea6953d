/*
 * Serializable team profile that holds a nullable list of team members.
 */
package apiv3.gen.profile.ttypes

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AgentTeam : Model<AgentTeam>(serializer()), JavaIoSerializable {
    var members: List<TeamMember>? = null

    companion object {

    }
}
