/*
 * Wraps a nullable list of NeighborhoodRequest entries so several serialize as one model.
 */
package apiv3.gen.locale.localeservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class NeighborhoodsRequest : Model<NeighborhoodsRequest>(serializer()), JavaIoSerializable {
    var neighborhoods: List<NeighborhoodRequest>? = null
}
