/*
 * Carries facet counts for not-interested listings, keyed separately by collaborator id and by
 * collection id, each mapped to its facet object. Both maps stay null until set, and the class is
 * serialized through Model with its generated serializer.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested

import apiv3.Model
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.CollaboratorFacet
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.CollectionFacet
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ConsumerNotInterestedListingsFacets : Model<ConsumerNotInterestedListingsFacets>(serializer()), JavaIoSerializable {
    var collaboratorIdToCount: Map<String, CollaboratorFacet>? = null
    var collectionIdToCount: Map<String, CollectionFacet>? = null
}
