/*
 * Holds one message as a kotlinx-serializable model. Every property is nullable and starts as
 * null, so keys missing from the input stay null. The ID properties map to wire names ending in
 * "Id".
 */
package apiv3.gen.contactssms.api

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Message : Model<Message>(serializer()), JavaIoSerializable {
    var attachment: Attachment? = null

    @SerialName("conversationId")
    var conversationID: String? = null

    var createdAt: Long? = null

    @SerialName("externalMessageId")
    var externalMessageID: String? = null

    var id: String? = null

    var incoming: Boolean? = null

    var read: Boolean? = null

    @SerialName("senderId")
    var senderID: String? = null

    var sentAt: Long? = null

    /**
     * Status travels as its integer code, so 1 decodes to DELIVERED.
     */
    @Serializable(with = MessageStatus.ValueLookup.IntSerializer::class)
    var status: MessageStatus? = null

    var text: String? = null

    var updatedAt: Long? = null
}
