/*
 * Holds a household record (address, linked contacts, name, id, timestamps) for kotlinx
 * serialization; every field is nullable and defaults to null.
 */
package apiv3.gen.contacts.api.contact

import apiv3.Model
import kotlinx.serialization.Serializable as Serializable2
import utils.JavaIoSerializable

@Serializable2 class Household(
        var address: ContactAddress? = null,
        var contacts: List<LinkedContact>? = null,
        var createdAt: Long? = null,
        var id: String? = null,
        var name: String? = null,
        var updatedAt: Long? = null
) : Model<Household>(serializer()), JavaIoSerializable {
    companion object
}
