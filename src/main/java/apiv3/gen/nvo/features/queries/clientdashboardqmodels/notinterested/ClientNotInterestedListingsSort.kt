/*
 * Pairs two optional sort orders for the not-interested listings query, and each uses its own
 * custom serializer.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested

import apiv3.Model
import apiv3.gen.search.search.SORT_ORDER
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both fields default to null. The first is encoded through the enum's code serializer, and the
 * second through SORT_ORDER's value lookup.
 */
@Serializable
data class ClientNotInterestedListingsSort(
	@Serializable(with = ClientNotInterestedListingsSortOrder.CodeLookup.CodeSerializer::class)
	var notInterestedSortOrder: ClientNotInterestedListingsSortOrder? = null,
	@Serializable(with = SORT_ORDER.ValueLookup.Serializer::class)
	var searchSortOrder: SORT_ORDER? = null
) : Model<ClientNotInterestedListingsSort>(ClientNotInterestedListingsSort.serializer()), JavaIoSerializable
