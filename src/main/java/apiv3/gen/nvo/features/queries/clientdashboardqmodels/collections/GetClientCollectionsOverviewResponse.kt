/*
 * Carries a list of ClientCollectionOverview entries together with a ResponseStatus and a total
 * result count.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.collections

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetClientCollectionsOverviewResponse : Model<GetClientCollectionsOverviewResponse>(serializer()), JavaIoSerializable {
        var collections: List<ClientCollectionOverview>? = null
        var status: ResponseStatus? = null
        /**
         * Stored apart from collections, so it can report a count other than that list's size.
         */
        var totalResults: Int? = null

        companion object
}
