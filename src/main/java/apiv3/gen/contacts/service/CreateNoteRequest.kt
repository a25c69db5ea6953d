/*
 * Request payload for creating a note; each field defaults to null, so omitted fields still
 * deserialize.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.contacts.api.note.Note
import apiv3.gen.user.user.Role
import utils.JavaIoSerializable

@kotlinx.serialization.Serializable
class CreateNoteRequest(
    var note: Note? = null,
    var personId: String? = null,
    var roles: List<Role>? = null,
    var userId: String? = null
) : Model<CreateNoteRequest>(serializer()), JavaIoSerializable {

    /**
     * Mixed-case alias that assigns the same personId property.
     */
    fun setPersonID(personId: String?) {
        this.personId = personId
    }

    companion object
}
