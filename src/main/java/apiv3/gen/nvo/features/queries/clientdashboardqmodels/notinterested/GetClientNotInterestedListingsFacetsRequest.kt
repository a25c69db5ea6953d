/*
 * Serializable request model carrying deal and user IDs, roles, experiment names and a user type
 * with per-key overrides; its generated serializer is passed to Model.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetClientNotInterestedListingsFacetsRequest : Model<GetClientNotInterestedListingsFacetsRequest>(Companion.serializer()), JavaIoSerializable {
    /**
     * Serialized under the key dealId rather than the property name, as userID is under userId.
     */
    @SerialName("dealId")
    var dealID: String? = null
    var experiments: List<String>? = null
    var roles: List<Role>? = null
    @SerialName("userId")
    var userID: String? = null
    var userType: UserType? = null
    var userTypeOverrides: Map<String, UserType?>? = null
}
