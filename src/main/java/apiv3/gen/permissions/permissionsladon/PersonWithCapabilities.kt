/*
 * Serializable model of one person's grant: their capabilities, the granter's id, the grant time
 * and the person.
 */
package apiv3.gen.permissions.permissionsladon

import apiv3.Model
import apiv3.gen.people.api.person.Person
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class PersonWithCapabilities : Model<PersonWithCapabilities>(serializer()), JavaIoSerializable {
    /**
     * Each entry uses the code-based serializer, so an unknown code decodes as a null entry.
     */
    var capabilities: List<@Serializable(with = Capability.CapabilityLookup.CapabilitySerializer::class) Capability?>? = null
    var grantedAt: Long? = null
    @SerialName("grantedById")
    var grantedByID: String? = null
    var person: Person? = null
    @SerialName("personId")
    var personID: String? = null
}
