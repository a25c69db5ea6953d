/*
 * Request model for a facets query on client favorite listings, serializable through kotlinx;
 * every field defaults to null, so any subset may be sent.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetClientFavoriteListingsFacetsRequest(
  var dealId: String? = null,
  val experiments: List<String>? = null,
  val roles: List<Role>? = null,
  val userId: String? = null,
  val userType: UserType? = null,
  val userTypeOverrides: Map<String, UserType?>? = null
) : Model<GetClientFavoriteListingsFacetsRequest>(Companion.serializer()), JavaIoSerializable
