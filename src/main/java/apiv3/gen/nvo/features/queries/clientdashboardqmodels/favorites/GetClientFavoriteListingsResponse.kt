/*
 * Holds the reply to a favorite-listings query: a page of listings, a status, and two separate
 * counts, all nullable with null defaults.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites

import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class GetClientFavoriteListingsResponse(
	public var listings: kotlin.collections.List<ClientFavoriteListing>? = null,
	public var status: apiv3.gen.common.base.ResponseStatus? = null,
	public var totalFavoriteListings: kotlin.Int? = null,
	public var totalResults: kotlin.Int? = null
) : apiv3.Model<GetClientFavoriteListingsResponse>(serializer = Companion.serializer()), JavaIoSerializable {

	/** Extension class for static members of GetClientFavoriteListingsResponse*/
	public companion object
}
