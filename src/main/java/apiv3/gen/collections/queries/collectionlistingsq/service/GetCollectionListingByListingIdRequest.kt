/*
 * Serializable request data that carries a collection ID and a listing ID, together with the
 * caller's user ID, roles, user type, per-key user type overrides and experiment names.
 */
package apiv3.gen.collections.queries.collectionlistingsq.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetCollectionListingByListingIdRequest(
  @SerialName("collectionId")
  var collectionID: String? = null,
  var experiments: List<String>? = null,
  @SerialName("listingId")
  var listingID: String? = null,
  var roles: List<Role>? = null,
  @SerialName("userId")
  var userID: String? = null,
  var userType: UserType? = null,
  var userTypeOverrides: Map<String, UserType?>? = null
): Model<GetCollectionListingByListingIdRequest>(serializer()), JavaIoSerializable
