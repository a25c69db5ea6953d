/*
 * Serializable team summary with nullable, null-defaulted fields, handing its generated serializer
 * to Model.
 */
package apiv3.gen.soup.models

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Only publicProfileURL is renamed in JSON; avatarURL and hexID serialize under their Kotlin
 * names.
 */
@Serializable
class AgentTeamInfo(
    var avatarURL: String? = null,
    var dealsCount: Int? = null,
    var hexID: String? = null,
    var memberCount: Int? = null,
    var name: String? = null,
    @SerialName("publicProfileUrl") var publicProfileURL: String? = null,
) : Model<AgentTeamInfo>(serializer()), JavaIoSerializable
