/*
 * Sort choice for a collection listings query: two optional orders, each serialized by its enum's
 * own serializer rather than by constant name.
 */
package apiv3.gen.collections.queries.collectionlistingsq.api

import apiv3.Model
import apiv3.gen.search.search.SORT_ORDER
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CollectionListingsSort : Model<CollectionListingsSort>(CollectionListingsSort.serializer()), JavaIoSerializable {
    /**
     * Sent as an integer code, e.g. UPDATE_TIME_DOWN as 3.
     */
    @Serializable(with = CollectionListingsSortOrder.Lookup.CodeSerializer::class)
    var collectionListingsSortOrder: CollectionListingsSortOrder? = null

    @Serializable(with = SORT_ORDER.ValueLookup.Serializer::class)
    var listingSearchSortOrder: SORT_ORDER? = null
}
