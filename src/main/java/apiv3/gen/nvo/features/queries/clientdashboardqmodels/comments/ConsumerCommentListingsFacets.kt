/*
 * Holds facet data for a consumer comment listing as two maps: one keyed by collaborator id and
 * one keyed by collection id. Each map is null until it is set.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments

import apiv3.Model
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.CollaboratorFacet
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.CollectionFacet
import utils.JavaIoSerializable

@kotlinx.serialization.Serializable
class ConsumerCommentListingsFacets(
    var collaboratorIdToCount: Map<String, CollaboratorFacet>? = null,
    var collectionIdToCount: Map<String, CollectionFacet>? = null
) : Model<ConsumerCommentListingsFacets>(serializer()), JavaIoSerializable {
}
