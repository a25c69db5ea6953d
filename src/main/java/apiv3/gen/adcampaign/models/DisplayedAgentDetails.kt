/*
 * Serializable model with two optional strings whose serialized keys, avatarUrl and userId, differ
 * in case from the Kotlin property names.
 */
package apiv3.gen.adcampaign.models

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DisplayedAgentDetails(
    @SerialName("avatarUrl")
    var avatarURL: String? = null,
    @SerialName("userId")
    var userID: String? = null
) : Model<DisplayedAgentDetails>(serializer()), JavaIoSerializable {

}
