/*
 * Holds facet entries for favorited listings, in one map keyed by collaborator id and another
 * keyed by collection id. Both maps may be null.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites

import apiv3.Model
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.CollaboratorFacet
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.CollectionFacet
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ConsumerFavoriteListingsFacets(
        var collaboratorIdToCount: Map<String, CollaboratorFacet>? = null,
        var collectionIdToCount: Map<String, CollectionFacet>? = null
) : Model<ConsumerFavoriteListingsFacets>(serializer()), JavaIoSerializable {
    companion object
}
