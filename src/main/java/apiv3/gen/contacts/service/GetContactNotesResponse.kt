/*
 * Holds returned notes, a response status and a total; all fields default to null, and Model gets
 * the generated serializer.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contacts.api.note.Note
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetContactNotesResponse(
	var notes: List<Note>? = null,
	var status: ResponseStatus? = null,
	var total: Int? = null
) : Model<GetContactNotesResponse>(GetContactNotesResponse.serializer()),
	JavaIoSerializable {
	companion object {}
}
