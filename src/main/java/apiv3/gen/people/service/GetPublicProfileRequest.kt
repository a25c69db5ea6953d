/*
 * Wraps one nullable entity id, null by default, in a kotlinx-serializable request model.
 */
package apiv3.gen.people.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetPublicProfileRequest : Model<GetPublicProfileRequest>(serializer()), JavaIoSerializable {
    var entityId: String? = null
}
