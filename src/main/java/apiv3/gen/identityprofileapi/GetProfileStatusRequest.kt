/*
 * Carries a single email as a serializable request model, left null when the key is absent.
 */
package apiv3.gen.identityprofileapi

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetProfileStatusRequest : Model<GetProfileStatusRequest>(serializer()), JavaIoSerializable {
    var email: String? = null

    companion object {}
}
