/*
 * Holds the parameters of a request that lists saved searches as a kotlinx-serializable model,
 * handing its generated serializer to the Model base; every property is nullable and starts as
 * null.
 */
package apiv3.gen.search.savedsearchesapi

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.search.search.SORT_ORDER
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
@Suppress("OPT_IN_USAGE")
class ListSavedSearchRequest : Model<ListSavedSearchRequest>(serializer()), JavaIoSerializable {
  var appVersion: String? = null
  var enableGeoAgnostic: Boolean? = null
  var experiments: List<String>? = null
  var geography: String? = null
  /**
   * On the wire this is the key includeSummary, without the is prefix.
   */
  @SerialName("includeSummary") var isIncludeSummary: Boolean? = null
  public var isMobileApp: Boolean? = null
  public var maxMediaPerListing: Int? = null
  public var num: Int? = null
  public var order: SORT_ORDER? = null
  var roles: List<Role>? = null
  /**
   * Serialized under savedSearchId, so the casing of ID differs from the key.
   */
  @SerialName("savedSearchId") var savedSearchID: String? = null
  var shouldReturnProcessedListingCards: Boolean? = null
  var start: Int? = null
  /**
   * Serialized under userId.
   */
  @SerialName("userId") var userID: String? = null
  var userType: UserType? = null
  /**
   * Values are nullable too, so a key may be present with no UserType.
   */
  var userTypeOverrides: Map<String, UserType?>? = null
}
