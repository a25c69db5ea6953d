/*
 * Holds the reply to a branding-agent put as serializable data: the agent's id, its public profile
 * and a status, all encoded through the serializer handed to Model.
 */
package apiv3.gen.acs.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.people.models.PublicProfile
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable public class PutBrandingAgentResponse : Model<PutBrandingAgentResponse>(PutBrandingAgentResponse.serializer()), JavaIoSerializable {
    /**
     * Read from and written to the agentId key.
     */
    @SerialName("agentId") public var agentID: String? = null
    public var agentProfile: PublicProfile? = null
    public var status: ResponseStatus? = null
    public companion object
}
