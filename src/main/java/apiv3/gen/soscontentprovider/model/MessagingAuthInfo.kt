package apiv3.gen.soscontentprovider.model

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Authentication data for messaging
 * @param keyId ID of the key used to sign the token
 * @param secret The secret
 * @param signedToken The signed token
 *
 */
@Serializable
class MessagingAuthInfo (

    /* ID of the key used to sign the token */
    var keyId: kotlin.String? = null,

    /* The secret */
    var secret: kotlin.String? = null,

    /* The signed token */
    var signedToken: kotlin.String? = null
    ) : Model<MessagingAuthInfo>(serializer()), JavaIoSerializable {
    /**
     * All three fields default to null, so input missing any key still decodes and leaves that
     * field null.
     */
    companion object {
    }

}
