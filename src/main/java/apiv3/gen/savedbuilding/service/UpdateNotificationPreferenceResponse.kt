/*
 * Response body pairing a list of notification preferences with a response status; both fields are
 * nullable and stay null until assigned.
 */
package apiv3.gen.savedbuilding.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.notification.preference.NotificationPreference
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UpdateNotificationPreferenceResponse : Model<UpdateNotificationPreferenceResponse>(), JavaIoSerializable {
  var preferences: List<NotificationPreference>? = null
  var status: ResponseStatus? = null
}
