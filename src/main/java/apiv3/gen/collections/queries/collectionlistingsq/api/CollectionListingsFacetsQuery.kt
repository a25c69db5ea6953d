/*
 * Carries an optional listings filter for a facets query, written and read as the filter's numeric
 * code through FilterSerializer; the class passes its own generated serializer to Model.
 */
package apiv3.gen.collections.queries.collectionlistingsq.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CollectionListingsFacetsQuery : Model<CollectionListingsFacetsQuery>(CollectionListingsFacetsQuery.Companion.serializer()), JavaIoSerializable {

    @Serializable(with = CollectionListingsFilter.FilterLookup.FilterSerializer::class)
    var listingsFilter: CollectionListingsFilter? = null

    companion object {}
}
