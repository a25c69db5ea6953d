/*
 * Carries the query for a client's collections overview: a deal id, a user id and optional
 * pagination, serialized through kotlinx.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.collections

import apiv3.Model
import apiv3.gen.common.application.Pagination
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetClientCollectionsOverviewRequest : Model<GetClientCollectionsOverviewRequest>(serializer()), JavaIoSerializable {
        var dealId: String? = null
        var pagination: Pagination? = null
        var userId: String? = null

        companion object
}
