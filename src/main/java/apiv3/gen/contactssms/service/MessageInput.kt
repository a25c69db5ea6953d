/*
 * Carries the fields of a message to send as a serializable model, where the property messageText
 * is read and written under the key text.
 */
package apiv3.gen.contactssms.service

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class MessageInput(
    public var attachmentId: String? = null,
    public var conversationId: String? = null,
    public var conversationParticipants: List<ConversationParticipantInput>? = null,
    public var fromPhoneNumberId: String? = null,
    @SerialName("text") public var messageText: String? = null,
) : Model<MessageInput>(serializer()), JavaIoSerializable {
    /**
     * The companion holds the generated serializer() that the constructor passes to Model.
     */
    public companion object
}
