/*
 * Pairs an optional not-interested sort order with an optional search SORT_ORDER, both defaulting
 * to null, and passes its generated serializer to Model.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested

import apiv3.gen.search.search.SORT_ORDER
import kotlinx.serialization.Serializable

@Serializable
public class ConsumerNotInterestedListingsSort (
    public var notInterestedSortOrder: ConsumerNotInterestedListingsSortOrder? = null,
    public var searchSortOrder: SORT_ORDER? = null,
) : apiv3.Model<ConsumerNotInterestedListingsSort>(serializer()), utils.JavaIoSerializable
