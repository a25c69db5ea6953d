/*
 * Holds map settings as nullable doubles plus two corner points, serialized with
 * kotlinx.serialization; every field defaults to null, so any may be absent.
 */
package apiv3.gen.locale.localeservice

import apiv3.Model
import apiv3.gen.common.utils.GeoLocation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MapGeoConfig : Model<MapGeoConfig>(serializer()), JavaIoSerializable {
    var cityClusterZoom: Double? = null
    var defaultCenterLatitude: Double? = null
    var defaultCenterLongitude: Double? = null
    var defaultZoom: Double? = null
    var maxZoom: Double? = null
    var minZoom: Double? = null
    var neighborhoodClusterZoom: Double? = null
    /**
     * The serialized keys are nepoint and swpoint, not the property names.
     */
    @SerialName("nepoint")
    var northEastPoint: GeoLocation? = null
    @SerialName("swpoint")
    var southWestPoint: GeoLocation? = null
}
