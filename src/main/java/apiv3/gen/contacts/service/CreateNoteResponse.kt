/*
 * Response to note creation, pairing the note with a status; both default to null when omitted.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contacts.api.note.Note
import utils.JavaIoSerializable

@kotlinx.serialization.Serializable
class CreateNoteResponse(var note: Note? = null, var status: ResponseStatus? = null) :
    Model<CreateNoteResponse>(serializer()), JavaIoSerializable {

    companion object
}
