/*
 * Optional id and Person; the generated serializer goes to Model's constructor, so no reflective
 * lookup runs.
 */
package apiv3.gen.acs.models

import apiv3.Model
import apiv3.gen.people.api.person.Person
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ClientInvitation(
    var id: String? = null,
    var person: Person? = null,
) : Model<ClientInvitation>(serializer()), JavaIoSerializable {
    companion object
}
