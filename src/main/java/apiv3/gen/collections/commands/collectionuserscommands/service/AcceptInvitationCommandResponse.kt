/*
 * Wraps one nullable status as a response body and passes its generated kotlinx serializer to the
 * Model base class.
 */
package apiv3.gen.collections.commands.collectionuserscommands.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AcceptInvitationCommandResponse (
		var status: ResponseStatus? = null
) : Model<AcceptInvitationCommandResponse>(AcceptInvitationCommandResponse.serializer()), JavaIoSerializable
