/*
 * Serializable request carrying an id, a user id, profile filters, roles, a user type with keyed
 * overrides and a listings flag; every field is optional and starts as null.
 */
package apiv3.gen.soup.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.soup.models.ProfileFilters
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AgentProfileRequest : Model<AgentProfileRequest>(AgentProfileRequest.serializer()), JavaIoSerializable {
    var filters: ProfileFilters? = null

    var id: String? = null

    var includeListings: Boolean? = null

    var roles: List<Role>? = null

    /**
     * Encoded and decoded under the name "userId", not the property name.
     */
    @SerialName("userId")
    var userID: String? = null

    var userType: UserType? = null

    var userTypeOverrides: Map<String, UserType?>? = null
}
