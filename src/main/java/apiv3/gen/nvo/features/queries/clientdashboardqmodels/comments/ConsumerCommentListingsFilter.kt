/*
 * Carries the optional filters for a consumer comment listing: collaborator and collection id
 * sets, status filters and a search text. Each one is null unless supplied.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments

import apiv3.Model
import utils.JavaIoSerializable

@kotlinx.serialization.Serializable
class ConsumerCommentListingsFilter(
    var collaboratorIds: Set<String>? = null,
    var collectionIds: Set<String>? = null,
    var statusFilters: Set<@kotlinx.serialization.Serializable(with = ConsumerCommentListingsStatusFilter.CodeLookup.FilterSerializer::class) ConsumerCommentListingsStatusFilter?>? = null,
    var textForSearchByAddress: String? = null
) : Model<ConsumerCommentListingsFilter>(serializer()), JavaIoSerializable {
}
