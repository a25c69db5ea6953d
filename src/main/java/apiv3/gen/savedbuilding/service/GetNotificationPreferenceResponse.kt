/*
 * Returns notification preferences together with a status, and either field may be null.
 */
package apiv3.gen.savedbuilding.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.notification.preference.NotificationPreference
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetNotificationPreferenceResponse(
    var preferences: List<NotificationPreference>? = null,
    var status: ResponseStatus? = null
) : Model<GetNotificationPreferenceResponse>(serializer()), JavaIoSerializable {

    companion object {
    }
}
