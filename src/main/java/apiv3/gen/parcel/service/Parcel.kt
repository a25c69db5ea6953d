/*
 * Describes one land parcel as a serializable model holding identifiers, address, lot dimensions
 * and a GeoJSON shape with its bounding box and centroid; every property is nullable and defaults
 * to null.
 */
package apiv3.gen.parcel.service

import apiv3.Model
import apiv3.gen.common.utils.GeoBoundingBox
import apiv3.gen.common.utils.GeoLocation
import kotlinx.serialization.SerialName
import utils.JavaIoSerializable

@kotlinx.serialization.Serializable
class Parcel(
    var accessorApn: String? = null,
    var address: String? = null,
    var apn: String? = null,
    var fipsCode: String? = null,
    @SerialName(value = "geoJsonShape") var geoJSONShape: String? = null,
    var lotDepth: Double? = null,
    var lotWidth: Double? = null,
    var shapeBoundingBox: GeoBoundingBox? = null,
    var shapeCentroid: GeoLocation? = null,
    var zip: String? = null,
) : Model<Parcel>(serializer()), JavaIoSerializable
