package apiv3.gen.contacts.api.contact

import apiv3.Model
import apiv3.gen.contacts.api.shallowcontact.ShallowContact
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The label is written as its integer value through LinkedContactLabel's serializer. The contact
 * field holds a ShallowContact, not a full Contact.
 */
@Serializable
class LinkedContact(
	/**
	 * A shallow contact object
	 */
	var contact: apiv3.gen.contacts.api.shallowcontact.ShallowContact? = null,
	/**
	 * The contact ID
	 */
	var contactId: String? = null,
	/**
	 * This defines how the associated contact is linked
	 */
	@Serializable(with = LinkedContactLabel.Lookup.Serializer::class)
	var label: LinkedContactLabel? = null) : Model<LinkedContact>(
  serializer()), JavaIoSerializable {
	companion object
}
