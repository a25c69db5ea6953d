/*
 * Request body carrying a list of notification preference updates for a user; userID is written
 * under the JSON key userId, and both fields default to null.
 */
package apiv3.gen.savedbuilding.service

import apiv3.Model
import apiv3.gen.notification.service.PreferenceUpdate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UpdateNotificationPreferenceRequest : Model<UpdateNotificationPreferenceRequest>(), JavaIoSerializable {
  var preferenceUpdates: List<PreferenceUpdate>? = null
  @SerialName("userId")
  var userID: String? = null
}
