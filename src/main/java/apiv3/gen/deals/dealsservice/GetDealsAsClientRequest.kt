/*
 * Holds a client deals request: a filter query plus the caller's identity, roles, user type and
 * per-key user-type overrides, each optional and null by default.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
import apiv3.gen.tmclients.dealsmodelclient.DealsFilterQueryAsClient
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetDealsAsClientRequest(
    var enrichOptions: List<@Contextual Any?>? = null,
    var experiments: List<@Contextual Any?>? = null,
    var isMobileApp: Boolean? = null,
    var query: DealsFilterQueryAsClient? = null,
    var roles: List<Role>? = null,
    var userEmail: String? = null,
    var userId: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null
) : Model<GetDealsAsClientRequest>(serializer()), JavaIoSerializable
