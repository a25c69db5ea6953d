/*
 * Holds an agent's contact card as nullable strings, null until set, with Model given the
 * generated serializer.
 */
package apiv3.gen.tmclients.dealsmodelclient

import apiv3.Model
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import utils.JavaIoSerializable

@Serializable
class AgentCard : Model<AgentCard>(Companion.serializer()), JavaIoSerializable {
    /**
     * SerialName keeps the JSON keys avatarUrl, personId and profileUrl, while the Kotlin names
     * spell URL and ID in capitals.
     */
    @SerialName("avatarUrl") var avatarURL: String? = null
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    @SerialName("personId") var personID: String? = null
    var phone: String? = null
    @SerialName("profileUrl") var profileURL: String? = null

    companion object
}
