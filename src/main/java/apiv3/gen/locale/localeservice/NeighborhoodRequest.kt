/*
 * Serializable model pairing a geo id with a neighborhood name; both fields default to null.
 */
package apiv3.gen.locale.localeservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class NeighborhoodRequest : Model<NeighborhoodRequest>(serializer()), JavaIoSerializable {
    var geoId: String? = null
    var neighborhood: String? = null
}
