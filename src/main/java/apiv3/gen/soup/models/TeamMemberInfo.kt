/*
 * Models one team member for kotlinx.serialization, holding display data, a TeamRole, a rank and a
 * closed-deal count. Every property is nullable and defaults to null.
 */
package apiv3.gen.soup.models

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class TeamMemberInfo(
        @SerialName("avatarUrl")
        var avatarURL: String? = null,
        var closedDealsCount: Int? = null,
        var deprecatedRoleName: String? = null,
        var displayName: String? = null,
        @SerialName("publicProfileUrl")
        var publicProfileURL: String? = null,
        var rank: Int? = null,
        var role: TeamRole? = null,
        var title: String? = null,
        @SerialName("userId")
        var userID: String? = null,
) : Model<TeamMemberInfo>(serializer()), JavaIoSerializable {

    companion object
}
