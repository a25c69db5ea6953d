/*
 * Latitude and longitude as optional doubles; a coordinate missing from the JSON decodes to null.
 */
package apiv3.gen.common.utils

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GeoLocation(
    var latitude: Double? = null,
    var longitude: Double? = null,
) : Model<GeoLocation>(serializer()), JavaIoSerializable {
    companion object
}
