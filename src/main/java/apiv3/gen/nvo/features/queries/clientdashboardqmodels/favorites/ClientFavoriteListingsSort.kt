/*
 * Pairs an optional favorites sort order, encoded as its int code, with an optional search sort
 * order in one serializable model.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites

import apiv3.Model
import apiv3.gen.search.search.SORT_ORDER
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ClientFavoriteListingsSort(
    @Serializable(with = ClientFavoriteListingsSortOrder.ValueLookup.ValueSerializer::class)
    var favoritesSortOrder: ClientFavoriteListingsSortOrder? = null,
    var searchSortOrder: SORT_ORDER? = null
) : Model<ClientFavoriteListingsSort>(serializer()),
    JavaIoSerializable {

    companion object
}
