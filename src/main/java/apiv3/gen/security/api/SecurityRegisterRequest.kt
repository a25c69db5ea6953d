/*
 * Registration request payload: credentials, names, geography, a signup token and a returnPerson
 * flag, all nullable and null by default.
 */
package apiv3.gen.security.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SecurityRegisterRequest(
    var email: String? = null,
    var first: String? = null,
    var geography: String? = null,
    var last: String? = null,
    var password: String? = null,
    var returnPerson: Boolean? = null,
    var signupToken: String? = null
) : Model<SecurityRegisterRequest>(serializer()), JavaIoSerializable {
    /**
     * The serialization plugin adds serializer() to this companion, which the superclass call
     * above uses.
     */
    companion object {

}
}
