/*
 * Login reply holding optional tokens, entity, person and status, each nullable and null by
 * default.
 */
package apiv3.gen.security.api

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.people.api.person.Person
import apiv3.gen.profile.ttypes.Entity
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Model receives the serializer() that the kotlinx serialization plugin generates for this class.
 */
@Serializable
class SecurityLoginResponse(
    var authenticationToken: String? = null,
    var entity: Entity? = null,
    var person: Person? = null,
    var rememberToken: String? = null,
    var status: ResponseStatus? = null
) : Model<SecurityLoginResponse>(serializer()), JavaIoSerializable {
    companion object {

}
}
