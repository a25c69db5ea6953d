/*
 * Carries optional filter criteria for favorite listings: collaborator ids, collection ids, status
 * filters and address search text, all null by default.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Each status entry is encoded by the custom serializer named on its element type, and entries may
 * themselves be null.
 */
@Serializable
class ClientFavoriteListingsFilter(
    var collaboratorIds: Set<String>? = null,
    var collectionIds: Set<String>? = null,
    var statusFilters: Set<@Serializable(with = ClientFavoriteListingsStatusFilter.Lookup.Serializer::class) ClientFavoriteListingsStatusFilter?>? = null,
    var textForSearchByAddress: String? = null
) : Model<ClientFavoriteListingsFilter>(serializer()),
    JavaIoSerializable {

    companion object
}
