/*
 * Models registration input as a kotlinx-serializable class handed its own serializer(); every
 * field is nullable and defaults to null, so callers fill only the values they have.
 */
package apiv3.gen.identityprofileapi

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CreateRegistrationRequest(
    var email: String? = null,
    var first: String? = null,
    var geography: String? = null,
    var last: String? = null,
    var password: String? = null,
    var returnPerson: Boolean? = null,
    var signupToken: String? = null,
) : Model<CreateRegistrationRequest>(serializer()), JavaIoSerializable
