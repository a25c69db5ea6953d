package apiv3.gen.contacts.api.contact

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * All fields default to null, so decoding accepts any subset of them. The base Model is handed
 * this class's generated serializer.
 */
@Serializable
class InteractionParticipant(
	/**
	 * The full contact
	 */
	var contact: Contact? = null,
	/**
	 * The contact ID
	 */
	var contactId: String? = null,
	/**
	 * The full name for that participant
	 */
	var displayName: String? = null,
	/**
	 * The first name for that participant
	 */
	var firstName: String? = null,
	/**
	 * The handle for that participant
	 */
	var handle: String? = null,
	/**
	 * The last name for that participant
	 */
	var lastName: String? = null) : Model<InteractionParticipant>(
  serializer()), JavaIoSerializable {
	companion object
}
