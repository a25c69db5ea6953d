/*
 * Holds a single nullable status, encoded by the generated serializer that it passes to the Model
 * base constructor.
 */
package apiv3.gen.authentication.passwordlessapi

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SendLoginCodeResponse : Model<SendLoginCodeResponse>(serializer()), JavaIoSerializable {

    var status: ResponseStatus? = null
}
