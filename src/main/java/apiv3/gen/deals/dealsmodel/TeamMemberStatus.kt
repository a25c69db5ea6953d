/*
 * Four nullable access and activity flags used by TeamMemberData.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Each flag is Boolean?, so null when its key is absent stays distinct from false.
 */
@Serializable
class TeamMemberStatus(
    var canAccessTeamPermissions: Boolean? = null,
    var hasDefaultAccess: Boolean? = null,
    var isActive: Boolean? = null,
    var isPrimary: Boolean? = null,
) : Model<TeamMemberStatus>(serializer()), JavaIoSerializable {
    companion object
}
