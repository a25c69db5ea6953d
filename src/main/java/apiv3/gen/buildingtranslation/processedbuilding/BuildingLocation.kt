/*
 * Holds the location data for a processed building as a mutable model that kotlinx.serialization
 * can encode, with every property nullable and starting as null. A field missing from the input
 * therefore stays null after decoding, and any property can be left unset.
 */
package apiv3.gen.buildingtranslation.processedbuilding

import apiv3.Model
import apiv3.gen.building.District
import apiv3.gen.gisservice.gisservice.SchoolDistrict
import apiv3.gen.transit.transit.TransitPoint
import apiv3.gen.transportation.service.TransitStation
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

@Serializable
class BuildingLocation: Model<BuildingLocation>(serializer()), JavaIoSerializable {
    var address: String? = null
    var city: String? = null
    var county: String? = null
    var districts: List<District>? = null
    var geoId: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var neighborhood: String? = null
    var schoolDistricts: List<SchoolDistrict>? = null
    var seoGeomObjInfo: SeoGeomObjInfo? = null
    var state: String? = null
    /**
     * Only this list names its own serializer: StringListSerializer replaces the default list
     * serializer for this field.
     */
    @Serializable(with = StringListSerializer::class)
    var subNeighborhoods: List<String>? = null
    var transit: List<TransitPoint>? = null
    var transitStations: List<TransitStation>? = null
    var zipCode: String? = null


    /**
     * The serialization plugin adds serializer() to this companion, and the supertype constructor
     * call above passes that serializer to Model.
     */
    companion object {
    }
}
