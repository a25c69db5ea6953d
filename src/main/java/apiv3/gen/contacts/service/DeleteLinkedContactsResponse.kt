/*
 * Holds the result of a linked-contacts delete: the linked contacts, a status and a total, each
 * nullable and null until set or decoded.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contacts.api.contact.LinkedContact
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DeleteLinkedContactsResponse : Model<DeleteLinkedContactsResponse>(Companion.serializer()), JavaIoSerializable {
	var linkedContacts: List<LinkedContact>? = null
	var status: ResponseStatus? = null
	var total: Int? = null
}
