/*
 * Holds a contact-notes query's filters, ordering and paging as a serializable model; every field
 * is nullable and defaults to null, and the generated serializer is passed to Model.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.contacts.api.note.GetContactNotesOrder
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.IdListSerializer
import utils.JavaIoSerializable

/**
 * SerialName keeps the wire keys contactId, personId and userId while the properties end in ID;
 * ids and idsNot are encoded by IdListSerializer.
 */
@Serializable
class GetContactNotesRequest(
	@SerialName("contactId")
	var contactID: String? = null,
	@Serializable(with = IdListSerializer::class)
	var ids: List<String>? = null,
	@Serializable(with = IdListSerializer::class)
	var idsNot: List<String>? = null,
	var order: List<GetContactNotesOrder?>? = null,
	var page: Int? = null,
	var pageSize: Int? = null,
	@SerialName("personId")
	var personID: String? = null,
	var query: String? = null,
	var roles: List<Role>? = null,
	@SerialName("userId")
	var userID: String? = null
) : Model<GetContactNotesRequest>(GetContactNotesRequest.serializer()),
	JavaIoSerializable {
	companion object {}
}
