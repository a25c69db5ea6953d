/*
 * Serializable model whose fields are all nullable and default to null, so a key absent from the
 * input leaves that field null. avatarURL and personID travel under the wire names avatarUrl and
 * personId. userType is read and written through UserType.Lookup.Serializer. The generated
 * serializer is handed to Model.
 */
package apiv3.gen.people.api.person

import apiv3.Model
import apiv3.gen.contacts.api.shallowcontact.ShallowContact
import apiv3.gen.listing.listingcompliance.UserType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * A person known to the platform: agent, client or consumer. Every field may be absent.
 */
@Serializable
class Person(
    @SerialName("avatarUrl")
    var avatarURL: String? = null,
    var contact: ShallowContact? = null,
    var email: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    @SerialName("personId")
    var personID: String? = null,
    var profile: Profile? = null,
    var roles: List<String>? = null,
    var selectedRegionId: String? = null,
    @Serializable(with = UserType.Lookup.Serializer::class)
    var userType: UserType? = null,
) : Model<Person>(serializer()), JavaIoSerializable {
    companion object
}
