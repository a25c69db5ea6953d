/*
 * Holds optional Boolean flags, each null by default, and passes the generated serializer() to
 * Model.
 */
package apiv3.gen.gisservice.gisservice

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable

class LocationEntityRequest (

    var enableGeoAgnostic: Boolean? = null,

    @SerialName("includeGeoJsonShape")
    var includeGeoJSONShape: Boolean? = null,

    @SerialName("includeGeoJsonSimplifiedShape")
    var includeGeoJSONSimplifiedShape: Boolean? = null,

    @SerialName("includeMapPosition")
    var includeMapPosition: Boolean? = null,

    @SerialName("includeNearbyLocations")
    var includeNearbyLocations: Boolean? = null,

    @SerialName("includeParentHierarchy")
    var includeParentHierarchy: Boolean? = null

) : Model<LocationEntityRequest>(serializer()), JavaIoSerializable
