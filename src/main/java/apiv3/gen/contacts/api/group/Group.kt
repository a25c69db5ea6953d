package apiv3.gen.contacts.api.group

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * A named group of contacts and the number of contacts in it.
 */
@Serializable
class Group(
    var count: Int? = null,
    var id: String? = null,
    var name: String? = null,
) : Model<Group>(serializer()), JavaIoSerializable {
    companion object
}
