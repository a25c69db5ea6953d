/*
 * Login response bundling an authentication token, a session remember token, a status, and the
 * user as both an Entity and a Person; each field is nullable and starts null, so readers must
 * handle absent values.
 */
package apiv3.gen.authentication.credentialapi

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.people.api.person.Person
import apiv3.gen.profile.ttypes.Entity
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class PersonLoginResponse : Model<PersonLoginResponse>(PersonLoginResponse.serializer()), JavaIoSerializable {
    // authentication token
    var authenticationToken:String? = null

    // user entity
    var entity:Entity? = null

    // user person definition
    var person:Person? = null

    // session remember token
    var rememberToken:String? = null

    // status
    var status:ResponseStatus? = null

}
