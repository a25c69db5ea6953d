/*
 * Asks for branding agent data by user id alone; the userId key fills userID, which stays null
 * when missing.
 */
package apiv3.gen.acs.service

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetBrandingAgentRequest(
	@SerialName("userId")
	var userID: String? = null
) : Model<GetBrandingAgentRequest>(serializer()), JavaIoSerializable {
	companion object
}
