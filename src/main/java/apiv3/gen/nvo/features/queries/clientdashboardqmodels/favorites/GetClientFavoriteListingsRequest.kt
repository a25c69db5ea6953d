/*
 * Holds the parameters of a request for a client's favorite listings: a deal, experiments,
 * filters, paging, sorting, roles and user type with per-key overrides. Every field is nullable
 * and defaults to null, so callers set only the parts they need.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites

import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class GetClientFavoriteListingsRequest(
	public var dealId: kotlin.String? = null,
	public var experiments: kotlin.collections.List<kotlin.String>? = null,
	public var filters: ClientFavoriteListingsFilter? = null,
	public var maxMediaPerListing: kotlin.Int? = null,
	public var pagination: apiv3.gen.common.application.Pagination? = null,
	public var roles: kotlin.collections.List<apiv3.gen.user.user.Role>? = null,
	public var sort: ClientFavoriteListingsSort? = null,
	public var userId: kotlin.String? = null,
	public var userType: apiv3.gen.listing.listingcompliance.UserType? = null,
	public var userTypeOverrides: kotlin.collections.Map<kotlin.String, apiv3.gen.listing.listingcompliance.UserType?>? = null
) : apiv3.Model<GetClientFavoriteListingsRequest>(serializer = Companion.serializer()), JavaIoSerializable {

	/** Extension class for static members of GetClientFavoriteListingsRequest*/
	public companion object
}
