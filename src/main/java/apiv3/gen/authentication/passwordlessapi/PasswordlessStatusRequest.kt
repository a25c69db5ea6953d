/*
 * Carries a device ID and an email as a serializable request model. Both default to null, and
 * deviceID uses the key deviceId.
 */
package apiv3.gen.authentication.passwordlessapi

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class PasswordlessStatusRequest constructor(
    @SerialName("deviceId")
    var deviceID: kotlin.String? = null,
    var email: kotlin.String? = null
) : Model<PasswordlessStatusRequest>(serializer()), JavaIoSerializable {}
