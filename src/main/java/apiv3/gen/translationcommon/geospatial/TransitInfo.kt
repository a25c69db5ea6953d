/*
 * Top of the nesting: a nullable list of StationInfo, each of which carries its own RouteInfo
 * list.
 */
package apiv3.gen.translationcommon.geospatial

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class TransitInfo : Model<TransitInfo>(serializer()), JavaIoSerializable {
    var stations: List<StationInfo>? = null

    companion object {
    }
}
