/*
 * Asks for notification preferences for the user named by one id.
 */
package apiv3.gen.savedbuilding.service

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetNotificationPreferenceRequest(
    @SerialName("userId")
    var userID: String? = null
) : Model<GetNotificationPreferenceRequest>(serializer()), JavaIoSerializable {

    companion object {
    }
}
