/*
 * Pairs an optional favorites sort order, written as its integer code, with an optional search
 * sort order handled by SORT_ORDER's own serializer; either may be left null.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites

import apiv3.Model
import apiv3.gen.search.search.SORT_ORDER
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable()
class ConsumerFavoriteListingsSort(
    @Serializable(with = ConsumerFavoriteListingsSortOrder.ValueLookup.CodeSerializer::class)
    var favoritesSortOrder: ConsumerFavoriteListingsSortOrder? = null,
    @Serializable(with = SORT_ORDER.ValueLookup.Serializer::class)
    var searchSortOrder: SORT_ORDER? = null
 )  : Model<ConsumerFavoriteListingsSort>(ConsumerFavoriteListingsSort.serializer()), JavaIoSerializable {
    companion object {
    }
}
