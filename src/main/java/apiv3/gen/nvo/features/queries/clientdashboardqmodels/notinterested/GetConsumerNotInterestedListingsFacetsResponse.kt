/*
 * Response holding the not-interested listing facets and a status. Both fields are nullable and
 * stay null until set, and it serializes like the request.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetConsumerNotInterestedListingsFacetsResponse: Model<GetConsumerNotInterestedListingsFacetsResponse>(serializer()),
    JavaIoSerializable {
    var facets: ConsumerNotInterestedListingsFacets? = null
    var status: ResponseStatus? = null
}
