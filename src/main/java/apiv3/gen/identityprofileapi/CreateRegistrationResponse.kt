/*
 * Holds the outcome of a registration call as a kotlinx-serializable model whose generated
 * serializer is handed to the Model base. Every field is nullable and starts null.
 */
package apiv3.gen.identityprofileapi

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.people.api.person.Person
import apiv3.gen.profile.ttypes.Entity
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CreateRegistrationResponse : Model<CreateRegistrationResponse>(serializer()), JavaIoSerializable {
    var authenticationToken: String? = null
    var entity: Entity? = null
    var person: Person? = null
    /**
     * Being a nullable Boolean, an absent value stays distinct from false.
     */
    var registerStatus: Boolean? = null
    var rememberToken: String? = null
    var status: ResponseStatus? = null

    companion object {}
}
