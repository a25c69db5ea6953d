/*
 * Team record nesting its people as TeamMember objects.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Properties default to null, so absent keys decode as null; avatarURL maps the avatarUrl key.
 */
@Serializable
class Team(
    @SerialName("avatarUrl") var avatarURL: String? = null,
    var geography: String? = null,
    var id: String? = null,
    var members: List<TeamMember>? = null,
    var teamName: String? = null,
) : Model<Team>(serializer()), JavaIoSerializable {
    companion object
}
