/*
 * Login request carrying an email and password, plus optional flags, built on Model with its own
 * generated serializer.
 */
package apiv3.gen.authentication.credentialapi

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class EmailLoginRequest : Model<EmailLoginRequest>(EmailLoginRequest.serializer()), JavaIoSerializable {
    var email:String? = null

    var password:String? = null

    // optional
    var persistGeography:Boolean? = null
    var returnPerson:Boolean? = null

}
