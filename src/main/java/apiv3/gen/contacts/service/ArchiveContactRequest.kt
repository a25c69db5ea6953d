/*
 * Request body for archiving one contact, carrying contact, person and user IDs plus roles; every
 * field is nullable and starts unset.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ArchiveContactRequest : Model<ArchiveContactRequest>(serializer()), JavaIoSerializable {

	/**
	 * Written and read under the key contactId rather than the property name.
	 */
	@SerialName("contactId")
	var contactID:String? = null

	@SerialName("personId")
	var personID:String? = null

	var roles:MutableList<Role>? = null

	@SerialName("userId")
	var userID:String? = null

	@Suppress("unused")
	companion object
}
