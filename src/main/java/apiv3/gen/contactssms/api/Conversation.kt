/*
 * Represents a conversation record that kotlinx.serialization reads and writes, passing its own
 * generated serializer to Model; every property is nullable and starts as null, so keys missing
 * from the input stay null.
 */
package apiv3.gen.contactssms.api

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Conversation : Model<Conversation>(serializer()), JavaIoSerializable {
    var conversationParticipants: List<ConversationParticipant>? = null
    var createdAt: Long? = null
    /**
     * Maps the serialized key externalConversationId onto this property, whose name capitalizes
     * the suffix differently.
     */
    @SerialName("externalConversationId")
    var externalConversationID: String? = null // optional
    var id: String? = null
    var lastMessage: Message? = null
    var lastMessageCreatedAt: Long? = null
    var participantsIdentifier: String? = null
    var readOnly: Boolean? = null
    var status: ConversationStatus? = null
    var unreadCount: Int? = null
    var updatedAt: Long? = null
    @SerialName("userId")
    var userID: String? = null
    var userType: ConversationUserType? = null
}
