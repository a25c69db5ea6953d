/*
 * A serializable model of one station: its id, name, location, distance and minutes values, plus a
 * list of RouteInfo entries.
 */
package apiv3.gen.translationcommon.geospatial

import apiv3.Model
import apiv3.gen.common.utils.GeoLocation
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class StationInfo : Model<StationInfo>(serializer()), JavaIoSerializable {
    var distance: Double? = null
    var id: String? = null
    var location: GeoLocation? = null
    var minutes: Double? = null
    var name: String? = null
    /**
     * Each RouteInfo here is serialized nested inside the station.
     */
    var routes: List<RouteInfo>? = null

    companion object {
    }
}
