/*
 * Serializable login-with-code request whose fields all default to null; deviceID is encoded and
 * decoded under the serial name deviceId.
 */
package apiv3.gen.authentication.passwordlessapi

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class LoginWithCodeRequest (

    var code: String? = null,

    @SerialName("deviceId")
    var deviceID: String? = null,

    var email: String? = null,

    var enableAuth0Idp: Boolean? = null

) : Model<LoginWithCodeRequest>(serializer()), JavaIoSerializable
