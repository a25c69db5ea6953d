/*
 * Serializable response model pairing a conversation, a message and a status; all three start
 * null, so callers must null-check each.
 */
package apiv3.gen.contactssms.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contactssms.api.Conversation
import apiv3.gen.contactssms.api.Message
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CreateMessageResponse : Model<CreateMessageResponse>(serializer()), JavaIoSerializable {
    @JvmField
    var conversation: Conversation? = null

    @JvmField
    var message: Message? = null

    @JvmField
    var status: ResponseStatus? = null
}
