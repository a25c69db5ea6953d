/*
 * Holds the request fields for fetching one saved search as a kotlinx.serialization class; every
 * field is nullable with a null default, so any key may be absent from the JSON.
 */
package apiv3.gen.search.savedsearches

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetSavedSearchRequest(
  @SerialName(value = "appVersion")
  var appVersion: String? = null,
  @SerialName(value = "enableGeoAgnostic")
  var enableGeoAgnostic: Boolean? = null,
  @SerialName(value = "experiments")
  var experiments: List<String>? = null,
  @SerialName(value = "includeDealSummary")
  var includeDealSummary: Boolean? = null,
  @SerialName(value = "isMobileApp")
  var isMobileApp: Boolean? = null,
  @SerialName(value = "savedSearchId")
  var savedSearchID: String? = null,
  @SerialName(value = "userId")
  var userID: String? = null,
  @SerialName(value = "userType")
  var userType: UserType? = null,
  @SerialName(value = "userTypeOverrides")
  var userTypeOverrides: Map<String, UserType?>? = null,
) : Model<GetSavedSearchRequest>(serializer()), JavaIoSerializable {
  companion object
}
