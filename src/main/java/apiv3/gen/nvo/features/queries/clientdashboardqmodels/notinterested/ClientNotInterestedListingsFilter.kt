/*
 * Carries the criteria for filtering not-interested listings: collaborator ids, collection ids,
 * status filters and a search text for addresses.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field defaults to null. Each status element may itself be null, which matches the nullable
 * type its custom serializer handles.
 */
@Serializable
data class ClientNotInterestedListingsFilter (

    var collaboratorIds: Set<String>? = null,
    var collectionIds: Set<String>? = null,

    // Status filters are serialized by their numeric code
    var statusFilters: Set<@Serializable(with = ClientNotInterestedListingsStatusFilter.CodeLookup.Serializer::class) ClientNotInterestedListingsStatusFilter?>? = null,
    var textForSearchByAddress: String? = null,

) : Model<ClientNotInterestedListingsFilter>(ClientNotInterestedListingsFilter.serializer()), JavaIoSerializable
