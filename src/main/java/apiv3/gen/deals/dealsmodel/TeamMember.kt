/*
 * One team member as it appears in Team.members.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The avatarUrl and personId keys map onto avatarURL and personID; the generated serializer() goes
 * to Model.
 */
@Serializable
class TeamMember(
    @SerialName("avatarUrl") var avatarURL: String? = null,
    var displayName: String? = null,
    @SerialName("personId") var personID: String? = null,
) : Model<TeamMember>(serializer()), JavaIoSerializable {
    companion object
}
