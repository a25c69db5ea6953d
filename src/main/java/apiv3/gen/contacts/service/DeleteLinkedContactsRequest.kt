/*
 * Holds the nullable inputs of a linked-contacts delete call; kotlinx.serialization generates the
 * serializer passed to Model.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.contacts.api.contact.LinkedContact
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DeleteLinkedContactsRequest : Model<DeleteLinkedContactsRequest>(Companion.serializer()), JavaIoSerializable {
	/**
	 * The serialized name is contactId, not contactID; personId and userId map the same way.
	 */
	@SerialName("contactId")
	var contactID: String? = null
	var linkedContacts: List<LinkedContact>? = null
	@SerialName("personId")
	var personID: String? = null
	var roles: List<Role>? = null
	@SerialName("userId")
	var userID: String? = null
}
