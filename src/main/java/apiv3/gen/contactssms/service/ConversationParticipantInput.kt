/*
 * Describes one conversation participant by contact id, contact phone number id, phone number or
 * user id, with a ParticipantType; every field is optional and null by default.
 */
package apiv3.gen.contactssms.service

import apiv3.Model
import apiv3.gen.contactssms.api.ParticipantType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ConversationParticipantInput(
	var contactId: String? = null,
	var contactPhoneNumberId: String? = null,
	var participantType: ParticipantType? = null,
	var phoneNumber: String? = null,
	var userId: String? = null,
) : Model<ConversationParticipantInput>(serializer()), JavaIoSerializable {
	companion object
}
