/*
 * Serializable model of one team membership; every field is nullable and defaults to null, and the
 * generated serializer reaches Model through the companion.
 */
package apiv3.gen.people.api.person

import apiv3.Model
import apiv3.gen.people.models.TeamRole
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class TeamInfo(
    var isActive: Boolean? = null,
    var isIndividual: Boolean? = null,
    var isPrimary: Boolean? = null,
    var joinedAt: Long? = null,
    var policyActions: Map<String, Boolean>? = null,
    var role: TeamRole? = null,
    @SerialName("salesforceId")
    var salesforceID: String? = null,
    var separatedAt: Long? = null,
    @SerialName("teamId")
    var teamID: String? = null,
) : Model<TeamInfo>(Companion.serializer()), JavaIoSerializable {
    companion object
}
