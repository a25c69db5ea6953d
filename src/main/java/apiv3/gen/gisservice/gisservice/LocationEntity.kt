/*
 * Holds one location record decoded from or encoded to JSON. kotlinx.serialization maps each
 * @SerialName key onto a nullable property, so any absent key leaves that property null. The type
 * field goes through LocationType.CodeLookup.ValueSerializer instead of the default serializer for
 * LocationType. Passing serializer() to Model gives the base class this class's generated
 * serializer.
 */
package apiv3.gen.gisservice.gisservice

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable

class LocationEntity (

    @SerialName("geoJsonShape")
    var geoJSONShape: String? = null,

    @SerialName("geoJsonSimplifiedShape")
    var geoJSONSimplifiedShape: String? = null,

    @SerialName("geoSlug")
    var geoSlug: String? = null,

    @SerialName("hidden")
    var hidden: Boolean? = null,

    @SerialName("id")
    var id: Long? = null,

    @SerialName("mapPosition")
    var mapPosition: MapPosition? = null,

    @SerialName("name")
    var name: String? = null,

    @SerialName("nearbyCityIdentifiers")
    var nearbyCityIdentifiers: List<NearbyLocation>? = null,

    @SerialName("nearbyNeighborhoodIdentifiers")
    var nearbyNeighborhoodIdentifiers: List<NearbyLocation>? = null,

    @SerialName("nearbyZipCodeIdentifiers")
    var nearbyZipCodeIdentifiers: List<NearbyLocation>? = null,

    @SerialName("parentHierarchy")
    var parentHierarchy: List<LocationIdentifier>? = null,

    @SerialName("seoId")
    var seoID: String? = null,

    @SerialName("type")
    @Serializable(with = LocationType.CodeLookup.ValueSerializer::class)
    var type: LocationType? = null

) : Model<LocationEntity>(serializer()), JavaIoSerializable
