package apiv3.gen.common.utils

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Box given by its north-east and south-west corners.
 */
@Serializable
class GeoBoundingBox(
    var nePoint: GeoLocation? = null,
    var swPoint: GeoLocation? = null,
) : Model<GeoBoundingBox>(serializer()), JavaIoSerializable {
    companion object
}
