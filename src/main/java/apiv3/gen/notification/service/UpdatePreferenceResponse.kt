/*
 * Serializable response that returns an error text, a status and the resulting notification
 * preferences, all nullable and null by default.
 */
package apiv3.gen.notification.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.notification.preference.NotificationPreference
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The Model base is given this class's own generated serializer.
 */
@Serializable
public class UpdatePreferenceResponse(
  public var error: String? = null,
  public var preferences: List<NotificationPreference>? = null,
  public var status: ResponseStatus? = null,
) : Model<UpdatePreferenceResponse>(UpdatePreferenceResponse.serializer()), JavaIoSerializable {
}
