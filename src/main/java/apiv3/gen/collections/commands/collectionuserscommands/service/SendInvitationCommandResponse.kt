/*
 * Wraps one nullable ResponseStatus as the reply to a send-invitation command, encoded through
 * kotlinx.serialization.
 */
package apiv3.gen.collections.commands.collectionuserscommands.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The class's generated serializer is passed to Model.
 */
@Serializable
class SendInvitationCommandResponse (
  var status: ResponseStatus? = null
): Model<SendInvitationCommandResponse>(SendInvitationCommandResponse.serializer()), JavaIoSerializable { companion object }
