/*
 * Request model with an optional pagination setting and user id, each null by default; its
 * generated kotlinx serializer is passed to the Model base, and it is Java-serializable too.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.collections

import apiv3.Model
import apiv3.gen.common.application.Pagination
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetConsumerCollectionsOverviewRequest : Model<GetConsumerCollectionsOverviewRequest>(serializer()),
    JavaIoSerializable {
    var pagination: Pagination? = null
    var userId: String? = null
}
