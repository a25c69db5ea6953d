/*
 * Holds a serializable bounding box given by its northeast and southwest GeoLocation corners, both
 * nullable and null by default.
 */
package apiv3.gen.searchtranslation.searchtranslationapi

import apiv3.Model
import apiv3.gen.common.utils.GeoLocation
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ClusterBounds(
    var northEast: GeoLocation? = null,
    var southWest: GeoLocation? = null
) : Model<ClusterBounds>(ClusterBounds.Companion.serializer()), JavaIoSerializable {
    companion object
}
