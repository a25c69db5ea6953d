/*
 * Holds optional id values as a serializable model that hands its generated serializer to the
 * Model base. Every property starts null, and SerialName keeps wire keys such as geoId while the
 * Kotlin names spell it geoID.
 */
package apiv3.gen.listing.address

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GeomObjInfo : Model<GeomObjInfo>(GeomObjInfo.serializer()),
    JavaIoSerializable {
    var cityIds: List<Int>? = null

    @SerialName("countyId")
    var countyID: Long? = null

    @SerialName("displayableNbhId")
    var displayableNbhID: Long? = null

    @SerialName("geoId")
    var geoID: Long? = null

    @SerialName("nbhsId")
    var nbhsID: List<Int>? = null

    @SerialName("stateId")
    var stateID: Long? = null

    @SerialName("zipCodeId")
    var zipCodeID: Long? = null

    companion object {
    }

}
