/*
 * Holds one county record as mutable, nullable properties that default to null, so a partial
 * payload still decodes; it is passed to Model along with its generated serializer.
 */
package apiv3.gen.gisservice.gisservice

import apiv3.Model
import apiv3.gen.common.utils.GeoBoundingBox
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The JSON key seoId maps onto seoID, and locationSubType is converted through the value
 * serializer in LocationSubType.CodeLookup rather than by default enum naming.
 */
@Serializable
class County(
        var boundingBox: GeoBoundingBox? = null,
        var censusName: String? = null,
        var containsGeometry: Boolean? = null,
        var fipsCode: String? = null,
        var hidden: Boolean? = null,
        var id: Long? = null,
        @Serializable(with = LocationSubType.CodeLookup.ValueSerializer::class)
        var locationSubType: LocationSubType? = null,
        var name: String? = null,
        @SerialName("seoId")
        var seoID: String? = null,
        var shapeArea: Double? = null,
        var state: String? = null
): Model<County>(Companion.serializer()), JavaIoSerializable {
    /**
     * The empty companion gives the serialization plugin a place for serializer(), which the
     * constructor passes to Model.
     */
    companion object
}
