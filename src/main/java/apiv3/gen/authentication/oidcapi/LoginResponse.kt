/*
 * Serializable login response model carrying a ResponseStatus and a token, both nullable and
 * defaulting to null.
 */
package apiv3.gen.authentication.oidcapi

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class LoginResponse (

    var status: ResponseStatus? = null,

    var token: String? = null

) : Model<LoginResponse>(serializer()), JavaIoSerializable
