/*
 * Serializable holder for messaging credentials: key id, secret and signed token, each nullable
 * and null by default.
 */
package apiv3.gen.soscontentproviderv2.model

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MessagingAuthInfo(
    var keyId: String? = null,
    var secret: String? = null,
    var signedToken: String? = null
) : Model<MessagingAuthInfo>(serializer()), JavaIoSerializable {
    companion object    
}
