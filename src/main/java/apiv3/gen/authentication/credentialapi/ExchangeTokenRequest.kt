/*
 * Request pairing a user authentication token with a user ID for exchange; the userID property is
 * read and written under the serialized key userId.
 */
package apiv3.gen.authentication.credentialapi

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ExchangeTokenRequest : Model<ExchangeTokenRequest>(ExchangeTokenRequest.serializer()), JavaIoSerializable {
    // user authentication token
    var userAuthToken:String? = null

    // User's ID
    @SerialName("userId")
    var userID:String? = null

}
