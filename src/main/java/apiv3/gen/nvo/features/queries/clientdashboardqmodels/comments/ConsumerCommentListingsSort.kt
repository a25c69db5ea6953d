/*
 * Pairs a comment-listing sort order with a search SORT_ORDER. Both are nullable and use custom
 * serializers.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments

import apiv3.Model
import apiv3.gen.search.search.SORT_ORDER
import utils.JavaIoSerializable

@kotlinx.serialization.Serializable
class ConsumerCommentListingsSort(
    @kotlinx.serialization.Serializable(with = ConsumerCommentListingsSortOrder.Lookup.ValueSerializer::class) var commentListingsSortOrder: ConsumerCommentListingsSortOrder? = null,
    @kotlinx.serialization.Serializable(with = SORT_ORDER.ValueLookup.Serializer::class) var searchSortOrder: SORT_ORDER? = null
) : Model<ConsumerCommentListingsSort>(serializer()), JavaIoSerializable {
}
