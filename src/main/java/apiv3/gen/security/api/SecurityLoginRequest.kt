/*
 * Login request payload: email, password and two optional Boolean flags, all nullable with null
 * defaults.
 */
package apiv3.gen.security.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SecurityLoginRequest(
    var email: String? = null,
    var password: String? = null,
    var persistGeography: Boolean? = null,
    var returnPerson: Boolean? = null
) : Model<SecurityLoginRequest>(serializer()), JavaIoSerializable {
    companion object {

}
}
