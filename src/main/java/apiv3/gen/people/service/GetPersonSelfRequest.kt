/*
 * Holds request options as a kotlinx-serializable model. Every field is nullable and starts as
 * null, so any option the caller leaves unset stays null.
 */
package apiv3.gen.people.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetPersonSelfRequest : Model<GetPersonSelfRequest>(serializer()), JavaIoSerializable {
    var excludeClosedDeals: Boolean? = null

    var impersonatorId: String? = null

    var includeLicenses: Boolean? = null

    var includeMlsMemberships: Boolean? = null

    var roles: List<Role>? = null

    var teamRolesMethod: IncludeTeamRoles? = null
    var userId: String? = null

    var userType: UserType? = null

    /**
     * Both the map and each of its values may be null.
     */
    var userTypeOverrides: Map<String, UserType?>? = null
}
