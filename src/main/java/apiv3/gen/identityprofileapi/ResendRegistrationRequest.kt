/*
 * Carries a single user id as a serializable request model, left null when the key is absent.
 */
package apiv3.gen.identityprofileapi

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ResendRegistrationRequest : Model<ResendRegistrationRequest>(serializer()), JavaIoSerializable {
    var userId: String? = null

    companion object {}
}
