package apiv3.gen.contacts.api.note

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Note : Model<Note>(serializer()), JavaIoSerializable {
    companion object
}
