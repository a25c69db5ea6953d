/*
 * Serializable map position model built on Model, holding center points, a bounding-box viewport
 * and zoom levels, all nullable and left null until set.
 */
package apiv3.gen.gisservice.gisservice

import apiv3.Model
import apiv3.gen.common.utils.GeoBoundingBox
import apiv3.gen.common.utils.GeoLocation
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MapPosition() : Model<MapPosition>(Companion.serializer()),  JavaIoSerializable {
    var center: GeoLocation? = null
    var defaultZoom: Short? = null
    var mapCenter: GeoLocation? = null
    var minZoom: Short? = null
    var viewport: GeoBoundingBox? = null
    var zoom: Int? = null

    companion object;
}
