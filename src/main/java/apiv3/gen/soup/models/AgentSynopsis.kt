/*
 * Serializable agent summary whose fields all default to null, so JSON missing any key still
 * decodes.
 */
package apiv3.gen.soup.models

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * SerialName maps avatarURL and userID to the JSON keys avatarUrl and userId.
 */
@Serializable
class AgentSynopsis(
    @SerialName("avatarUrl") var avatarURL: String? = null,
    var closedDealsCount: Int? = null,
    var displayName: String? = null,
    var title: String? = null,
    @SerialName("userId") var userID: String? = null,
) : Model<AgentSynopsis>(serializer()), JavaIoSerializable
