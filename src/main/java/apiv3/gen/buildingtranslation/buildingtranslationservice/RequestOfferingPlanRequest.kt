/*
 * Holds a building ID, requesting user ID, experiment names and user type settings as a
 * kotlinx.serialization request, with every field optional and null by default.
 */
package apiv3.gen.buildingtranslation.buildingtranslationservice

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The generated serializer is passed to Model, and buildingID and userID use the keys buildingId
 * and userId.
 */
@Serializable class RequestOfferingPlanRequest(
    /** Id of the building */
    @SerialName("buildingId")
    var buildingID: String? = null,
    var experiments: List<String>? = null,
    /** Id of the requesting account */
    @SerialName("userId")
    var userID: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null
) : Model<RequestOfferingPlanRequest>(serializer()), JavaIoSerializable
