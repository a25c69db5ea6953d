/*
 * Response model for the facets query, pairing the facets with a response status, both nullable.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The annotation makes kotlinx generate the Companion serializer that is passed to the Model base.
 */
@Serializable
class GetClientFavoriteListingsFacetsResponse (
  val facets: ClientFavoriteListingsFacets? = null,
  val status: ResponseStatus? = null,
) : Model<GetClientFavoriteListingsFacetsResponse>(Companion.serializer()), JavaIoSerializable
