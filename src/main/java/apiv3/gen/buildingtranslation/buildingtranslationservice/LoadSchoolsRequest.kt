package apiv3.gen.buildingtranslation.buildingtranslationservice

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Load the buildings school details
 */
@Serializable class LoadSchoolsRequest(
    /** The id of the building to load school information */
    @SerialName("buildingId")
    var buildingID: String? = null,
    var experiments: List<String>? = null,
    /** The GeoId corresponding to buildingID. */
    @SerialName("geoId")
    var geoID: String? = null,
    /** The latitude corresponding to buildingID. */
    var latitude: Double? = null,
    /** The longitude corresponding to buildingID. */
    var longitude: Double? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null
) : Model<LoadSchoolsRequest>(serializer()), JavaIoSerializable
