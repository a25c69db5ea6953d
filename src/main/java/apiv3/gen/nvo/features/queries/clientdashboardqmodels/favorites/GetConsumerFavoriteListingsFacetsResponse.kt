/*
 * Holds two nullable fields, facets and a response status, that stay null until set and are
 * serialized through the Model base with the class's generated serializer.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetConsumerFavoriteListingsFacetsResponse : Model<GetConsumerFavoriteListingsFacetsResponse>(serializer()), JavaIoSerializable {
    var facets: ConsumerFavoriteListingsFacets? = null

    var status: ResponseStatus? = null

}
