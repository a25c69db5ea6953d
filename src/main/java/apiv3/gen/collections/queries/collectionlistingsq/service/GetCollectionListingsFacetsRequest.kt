/*
 * Serializable request data that carries a facets query for one collection, plus the same caller
 * context fields as the listing-by-ID request: user, roles, user type, overrides and experiments.
 */
package apiv3.gen.collections.queries.collectionlistingsq.service

import apiv3.Model
import apiv3.gen.collections.queries.collectionlistingsq.api.CollectionListingsFacetsQuery
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetCollectionListingsFacetsRequest(
  @SerialName("collectionId")
  var collectionID: String? = null,
  var experiments: List<String>? = null,
  var query: CollectionListingsFacetsQuery? = null,
  var roles: List<Role>? = null,
  @SerialName("userId")
  var userID: String? = null,
  var userType: UserType? = null,
  var userTypeOverrides: Map<String, UserType?>? = null
): Model<GetCollectionListingsFacetsRequest>(serializer()), JavaIoSerializable
