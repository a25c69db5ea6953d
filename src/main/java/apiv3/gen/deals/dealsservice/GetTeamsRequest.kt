/*
 * Holds the optional context sent when asking for teams; every field is nullable and defaults to
 * null, so a caller may fill any subset.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The property userID is read and written under the key userId, and the class hands its own
 * generated serializer to Model.
 */
@Serializable
class GetTeamsRequest(
    var experiments: List<String>? = null,
    var isMobileApp: Boolean? = null,
    var roles: List<Role>? = null,
    var userEmail: String? = null,
    @SerialName("userId")
    var userID: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null
) : Model<GetTeamsRequest>(serializer()), JavaIoSerializable
