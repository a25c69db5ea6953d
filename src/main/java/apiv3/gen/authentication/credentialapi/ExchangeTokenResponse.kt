/*
 * Response to a token exchange, holding a status and an authentication token, both null until
 * decoded or set.
 */
package apiv3.gen.authentication.credentialapi

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ExchangeTokenResponse : Model<ExchangeTokenResponse>(ExchangeTokenResponse.serializer()), JavaIoSerializable {
    var status:ResponseStatus? = null

    // authentication token
    var token:String? = null

}
