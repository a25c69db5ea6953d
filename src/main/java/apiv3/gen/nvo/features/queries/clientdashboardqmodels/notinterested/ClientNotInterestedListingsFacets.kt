/*
 * Holds the facet maps for not-interested listings, keyed by collaborator id and by collection id.
 * The JSON keys end in "Id", while the Kotlin properties spell "ID".
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested

import apiv3.Model
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.CollaboratorFacet
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.CollectionFacet
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both maps default to null, so a key that is missing from the input decodes to null, not to an
 * empty map.
 */
@Serializable
data class ClientNotInterestedListingsFacets (

    @SerialName("collaboratorIdToCount")
    var collaboratorIDToCount: Map<String, CollaboratorFacet>? = null,
    @SerialName("collectionIdToCount")
    var collectionIDToCount: Map<String, CollectionFacet>? = null,

) : Model<ClientNotInterestedListingsFacets>(ClientNotInterestedListingsFacets.serializer()), JavaIoSerializable
