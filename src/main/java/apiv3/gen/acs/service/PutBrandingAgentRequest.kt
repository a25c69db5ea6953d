/*
 * Describes a branding-agent put request as serializable data, handing its own generated
 * serializer to the Model base.
 */
package apiv3.gen.acs.service

import apiv3.Model
import apiv3.gen.acs.models.ConnectionSource
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable public class PutBrandingAgentRequest : Model<PutBrandingAgentRequest>(PutBrandingAgentRequest.serializer()), JavaIoSerializable {
    /**
     * SerialName maps agentID and userID to the JSON keys agentId and userId, so the Kotlin names
     * never appear on the wire.
     */
    @SerialName("agentId") public var agentID: String? = null
    public var connectionSource: ConnectionSource? = null
    public var roles: List<Role>? = null
    @SerialName("userId") public var userID: String? = null
    public companion object
}
