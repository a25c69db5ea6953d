/*
 * Holds two facet maps, one keyed by collaborator id and one by collection id, each mapping a
 * string key to its facet object. Both maps are nullable and default to null.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments

import apiv3.Model
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.CollaboratorFacet
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.CollectionFacet
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ClientCommentListingsFacets() : Model<ClientCommentListingsFacets>(serializer()), JavaIoSerializable {

    companion object {}

    var collaboratorIdToCount: Map<String, CollaboratorFacet>? = null
    var collectionIdToCount: Map<String, CollectionFacet>? = null
}
