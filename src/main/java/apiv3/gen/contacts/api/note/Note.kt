package apiv3.gen.contacts.api.note

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/** A note written on a contact: its id (set by the backend), its text and the contact it is on. */
@Serializable
class Note : Model<Note>(serializer()), JavaIoSerializable {
    var body: String? = null
    var contactId: String? = null
    var id: String? = null

    companion object
}
