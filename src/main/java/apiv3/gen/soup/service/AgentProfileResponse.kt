/*
 * Serializable response that pairs an optional agent profile with a response status; both stay
 * null unless they are set or decoded.
 */
package apiv3.gen.soup.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.soup.models.AgentProfile
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AgentProfileResponse : Model<AgentProfileResponse>(AgentProfileResponse.serializer()), JavaIoSerializable {
    var profile: AgentProfile? = null
    var status: ResponseStatus? = null
}
