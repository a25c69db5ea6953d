/*
 * Holds the optional sort settings for client comment listings. The listing sort order is
 * serialized as its integer code, and the SORT_ORDER is serialized through that type's value
 * lookup. Both start as null.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments

import apiv3.Model
import apiv3.gen.search.search.SORT_ORDER
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class ClientCommentListingsSort() : Model<ClientCommentListingsSort>(serializer()), JavaIoSerializable {

    @Serializable(with = ClientCommentListingsSortOrder.CodeLookup.CodeSerializer::class)
    public var commentListingsSortOrder: ClientCommentListingsSortOrder? = null

    @Serializable(with = SORT_ORDER.ValueLookup.Serializer::class)
    public var searchSortOrder: SORT_ORDER? = null

    public companion object
}
