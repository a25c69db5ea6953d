/*
 * Holds one participant of a conversation as a mutable, serializable record, with each field
 * mapped to a JSON key through its serial name. Every field is nullable and defaults to null, so a
 * payload with any subset of these keys decodes, and absent keys stay null. The class passes its
 * own generated serializer to the Model base.
 */
package apiv3.gen.contactssms.api

import apiv3.Model
import apiv3.gen.contacts.api.contact.Contact
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ConversationParticipant(

    @SerialName("contact") var contact: Contact? = null,

    @SerialName("contactId") var contactId: String? = null,

    @SerialName("contactPhoneNumberId") var contactPhoneNumberId: String? = null,

    @SerialName("conversationId") var conversationId: String? = null,

    @SerialName("conversationStatus") var conversationStatus: ConversationParticipantsStatus? = null,

    @SerialName("createdAt") var createdAt: Long? = null,

    @SerialName("externalParticipantId") var externalParticipantId: String? = null,

    @SerialName("id") var id: String? = null,

    @SerialName("participantType") var participantType: ParticipantType? = null,

    @SerialName("phoneNumber") var phoneNumber: String? = null,

    @SerialName("updatedAt") var updatedAt: Long? = null,

    @SerialName("userId") var userId: String? = null

) : Model<ConversationParticipant>(ConversationParticipant.serializer()), JavaIoSerializable {

    companion object
}
