/*
 * Response model for the favorites query, holding the listings, a status and two total counts;
 * every field is nullable and starts as null.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetConsumerFavoriteListingsResponse :
    Model<GetConsumerFavoriteListingsResponse>(GetConsumerFavoriteListingsResponse.serializer()), JavaIoSerializable {
    var listings: List<ConsumerFavoriteListing>? = null

    var status: ResponseStatus? = null
    var totalFavoriteListings: Int? = null
    var totalResults: Int? = null
}
