/*
 * Response model pairing a list of collection overviews with a status and a total result count,
 * all nullable; like the request, it hands its own serializer to Model.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.collections

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetConsumerCollectionsOverviewResponse : Model<GetConsumerCollectionsOverviewResponse>(serializer()),
    JavaIoSerializable {
    var collections: List<ConsumerCollectionOverview>? = null
    var status: ResponseStatus? = null
    var totalResults: Int? = null
}
