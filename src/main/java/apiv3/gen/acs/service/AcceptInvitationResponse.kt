/*
 * Wraps the ResponseStatus for an invitation acceptance; status stays null when the serialized
 * input omits it.
 */
package apiv3.gen.acs.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AcceptInvitationResponse(
	var status: ResponseStatus? = null
) : Model<AcceptInvitationResponse>(serializer()), JavaIoSerializable {
	companion object
}
