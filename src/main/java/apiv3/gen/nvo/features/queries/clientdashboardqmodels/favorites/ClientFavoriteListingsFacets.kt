/*
 * Holds facet results for favorite listings as two optional maps, one keyed by collaborator id and
 * one by collection id, serialized through kotlinx.serialization with the JSON names shown.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites

import apiv3.Model
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.CollaboratorFacet
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.CollectionFacet
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The plugin generates serializer() on the companion below, and the constructor passes it to
 * Model; either map may be null.
 */
@Serializable
class ClientFavoriteListingsFacets(
    /** Key = collaboratorId */
    @SerialName("collaboratorIdToCount")
    var collaboratorIDToCount: Map<String, CollaboratorFacet>? = null,

    /** Key = collectionId */
    @SerialName("collectionIdToCount")
    var collectionIDToCount: Map<String, CollectionFacet>? = null
) : Model<ClientFavoriteListingsFacets>(serializer()),
    JavaIoSerializable {

    companion object
}
