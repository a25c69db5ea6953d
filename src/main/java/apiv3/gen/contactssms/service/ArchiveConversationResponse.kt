/*
 * Holds the reply to an archive request: the resulting Conversation and a ResponseStatus, both
 * nullable and null unless set.
 */
package apiv3.gen.contactssms.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contactssms.api.Conversation
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ArchiveConversationResponse(
	var conversation: Conversation? = null,
	var status: ResponseStatus? = null,
) : Model<ArchiveConversationResponse>(serializer()), JavaIoSerializable {
	companion object
}
