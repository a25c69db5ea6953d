/*
 * Holds the nullable inputs of a note delete call: note, person and user IDs plus roles.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DeleteNoteRequest : Model<DeleteNoteRequest>(Companion.serializer()), JavaIoSerializable {
	/**
	 * The serialized name is noteId, not noteID; personId and userId map the same way.
	 */
	@SerialName("noteId")
	var noteID: String? = null
	@SerialName("personId")
	var personID: String? = null
	var roles: List<Role>? = null
	@SerialName("userId")
	var userID: String? = null
}
