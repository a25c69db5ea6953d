package apiv3.gen.soup.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.soup.models.ProfileFilters
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * RPC Request to retrieve a team profile
 */
@Serializable
class TeamProfileRequest(
    /** Optional filters for listings **/
    var filters: ProfileFilters? = null,
    /** The TeamProfile id **/
    var id: String? = null,
    /** Whether or not the listings should be included in response or not **/
    var includeListings: Boolean? = null,
    /** Roles on the team for Profile request. **/
    var roles: List<Role>? = null,
    /** The userId of the user making the request **/
    @SerialName("userId")
    var userID: String? = null,
    /** The userType of the user making the request **/
    var userType: UserType? = null,
    /** The userType for users assigned to a given userId **/
    var userTypeOverrides: MutableMap<String, UserType?>? = null,
) : Model<TeamProfileRequest>(serializer()), JavaIoSerializable
