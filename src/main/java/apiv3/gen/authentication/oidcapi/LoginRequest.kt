package apiv3.gen.authentication.oidcapi

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Request by an OIDC identity provider to login via OIDC<br/>
 */
@Serializable
class LoginRequest (

    /**
     * The OIDC identity provider issued JWT token
     */
    var token: String? = null

) : Model<LoginRequest>(serializer()), JavaIoSerializable
