/*
 * Holds the optional criteria for a not-interested listings query: collaborator and collection
 * ids, listing statuses and address text, each null when unset, and passes its generated
 * serializer to Model.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class ConsumerNotInterestedListingsFilter (
    public var collaboratorIds: kotlin.collections.Set<kotlin.String>? = null,
    public var collectionIds: kotlin.collections.Set<kotlin.String>? = null,
    public var statusFilters: kotlin.collections.Set<ConsumerNotInterestedListingsStatusFilter?>? = null,
    public var textForSearchByAddress: kotlin.String? = null,
) : Model<ConsumerNotInterestedListingsFilter>(serializer()), JavaIoSerializable
