/*
 * Holds the optional id and user id for accepting an invitation; the generated serializer is
 * handed to Model.
 */
package apiv3.gen.acs.service

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AcceptInvitationRequest(
	var id: String? = null,
	@SerialName("userId")
	var userID: String? = null
) : Model<AcceptInvitationRequest>(serializer()), JavaIoSerializable {
	companion object
}
