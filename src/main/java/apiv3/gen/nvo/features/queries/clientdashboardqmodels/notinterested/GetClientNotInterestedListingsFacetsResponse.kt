/*
 * Serializable response model pairing a facets result with a response status; its generated
 * serializer is passed to Model, and both fields start null.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetClientNotInterestedListingsFacetsResponse : Model<GetClientNotInterestedListingsFacetsResponse>(Companion.serializer()), JavaIoSerializable {
    var facets: ClientNotInterestedListingsFacets? = null
    var status: ResponseStatus? = null
}
