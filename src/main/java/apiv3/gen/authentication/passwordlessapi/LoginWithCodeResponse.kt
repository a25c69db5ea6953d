/*
 * Holds the reply to a code-based login as a kotlinx-serialization model, and hands its generated
 * serializer to the Model base class.
 */
package apiv3.gen.authentication.passwordlessapi

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.people.api.person.Person
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so a key missing from the payload leaves it null. The userID
 * property is read and written under the key userId.
 */
@Serializable
class LoginWithCodeResponse constructor(
    var authenticationToken: kotlin.String? = null,
    var person: Person? = null,
    var rememberToken: kotlin.String? = null,
    var status: ResponseStatus? = null,
    @SerialName("userId")
    var userID: kotlin.String? = null
) : Model<LoginWithCodeResponse>(serializer()), JavaIoSerializable {}
