/*
 * Serializable model holding a single point as nullable latitude and longitude, both defaulting to
 * null, so either may be omitted.
 */
package apiv3.gen.gisservice.gisservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
@Suppress("EqualsOrHashCode", "unused")
data class PointGeoIntersectsRequest(
    var latitude: Double? = null,
    var longitude: Double? = null,
) : Model<PointGeoIntersectsRequest>(serializer()), JavaIoSerializable {
    companion object
}
