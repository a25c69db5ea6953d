/*
 * Names the agent and user for a branding agent deletion; both ids default to null when absent
 * from input.
 */
package apiv3.gen.acs.service

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DeleteBrandingAgentRequest(
	@SerialName("agentId")
	var agentID: String? = null,
	@SerialName("userId")
	var userID: String? = null
) : Model<DeleteBrandingAgentRequest>(serializer()), JavaIoSerializable {
	companion object
}
