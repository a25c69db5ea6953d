/*
 * Mutable payload whose fields all start as null, encoded by the generated serializer that it
 * passes to the Model base constructor.
 */
package apiv3.gen.authentication.passwordlessapi

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SendLoginCodeRequest : Model<SendLoginCodeRequest>(serializer()), JavaIoSerializable {

    var contactMethod: ContactMethod? = null

    /**
     * Encoded under the key deviceId, so the Kotlin spelling deviceID never appears in the
     * serialized form.
     */
    @SerialName("deviceId")
    var deviceID: kotlin.String? = null

    var email: kotlin.String? = null

    var enableAuth0Idp: Boolean? = null

    var nextURL: kotlin.String? = null
}
