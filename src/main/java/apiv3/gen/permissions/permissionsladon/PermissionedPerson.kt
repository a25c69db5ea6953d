/*
 * Serializable model pairing a person, and that person's id, with the resources they hold
 * permissions on; the id uses the key personId.
 */
package apiv3.gen.permissions.permissionsladon

import apiv3.Model
import apiv3.gen.people.api.person.Person
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class PermissionedPerson : Model<PermissionedPerson>(serializer()), JavaIoSerializable {
    var permissions: List<ResourceForPermissionedPerson>? = null
    var person: Person? = null
    @SerialName("personId")
    var personID: String? = null
}
