/*
 * Holds the inputs of a facets request: a deal id, experiment names, roles, user id, user type and
 * per-key user type overrides whose values may themselves be null. Every field defaults to null,
 * so any subset may be sent, and the generated serializer is handed to the Model base.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetClientCommentListingsFacetsRequest(
    @SerialName("dealId")
    var dealId: String? = null,
    @SerialName("experiments")
    var experiments: List<String>? = null,
    @SerialName("roles")
    var roles: List<Role>? = null,
    @SerialName("userId")
    var userId: String? = null,
    @SerialName("userType")
    var userType: UserType? = null,
    @SerialName("userTypeOverrides")
    var userTypeOverrides: Map<String, UserType?>? = null
): Model<GetClientCommentListingsFacetsRequest>(serializer()), JavaIoSerializable
