/*
 * Holds the request fields for removing one saved search, reusing the same serialized keys as the
 * fetch request for app, experiment and user data.
 */
package apiv3.gen.search.savedsearches

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class RemoveSavedSearchRequest(
  @SerialName(value = "appVersion")
  var appVersion: String? = null,
  @SerialName(value = "experiments")
  var experiments: List<String>? = null,
  @SerialName(value = "isMobileApp")
  var isMobileApp: Boolean? = null,
  @SerialName(value = "savedSearchId")
  var savedSearchID: String? = null,
  @SerialName(value = "skipPubSubNotify")
  var skipPubSubNotify: Boolean? = null,
  @SerialName(value = "userId")
  var userID: String? = null,
) : Model<RemoveSavedSearchRequest>(serializer()), JavaIoSerializable {
  companion object
}
