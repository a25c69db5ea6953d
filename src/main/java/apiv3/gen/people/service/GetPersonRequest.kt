/*
 * Holds a set of optional, mutable lookup fields, identifiers plus include/exclude flags, role
 * filters and a team-roles mode, as one kotlinx-serializable model that also implements
 * JavaIoSerializable.
 */
package apiv3.gen.people.service

import apiv3.Model
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The plugin-generated serializer() is passed to Model. Every property defaults to null, so a
 * caller can build an empty instance and set only the fields it needs.
 */
@Serializable
class GetPersonRequest(
    var anonymousId: String? = null,
    var excludeClosedDeals: Boolean? = null,
    var includeArchivedMlsMemberships: Boolean? = null,
    var includeContactInfo: Boolean? = null,
    var includeInactive: Boolean? = null,
    var includeLicenses: Boolean? = null,
    var includeMlsMemberships: Boolean? = null,
    var includeSeparated: Boolean? = null,
    var personId: String? = null,
    var roles: MutableList<Role>? = null,
    var teamRolesMethod: IncludeTeamRoles? = null,
    var userId: String? = null
) : Model<GetPersonRequest>(GetPersonRequest.serializer()), JavaIoSerializable
