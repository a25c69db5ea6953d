/*
 * Serializable request that carries an access token, a user ID and a list of preference updates to
 * apply, all nullable and null by default.
 */
package apiv3.gen.notification.service

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The userID property is encoded and decoded under the serial name userId.
 */
@Serializable
public class UpdatePreferenceRequest(
  public var accessToken: String? = null,
  public var updates: List<PreferenceUpdate>? = null,
  @SerialName("userId")
  public var userID: String? = null,
) : Model<UpdatePreferenceRequest>(UpdatePreferenceRequest.serializer()), JavaIoSerializable {
}
