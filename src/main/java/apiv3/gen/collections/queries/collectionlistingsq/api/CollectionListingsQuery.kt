/*
 * Holds the parameters of a collection listings query: enrichments, a likely-to-sell flag, a
 * filter, search criteria and a sort. Most properties have internal setters, so code outside the
 * module changes them through the set functions. The enrichment values and the filter are
 * serialized as codes by their custom serializers.
 */
package apiv3.gen.collections.queries.collectionlistingsq.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CollectionListingsQuery : Model<CollectionListingsQuery>(CollectionListingsQuery.Companion.serializer()), JavaIoSerializable {

    var enrichments: Set<@Serializable(with = CollectionListingsEnrichment.ValueLookup.CodeSerializer::class) CollectionListingsEnrichment?>? = null
        internal set

    /**
     * Unlike the other properties, this one has a public setter and no matching set function.
     */
    var likelyToSell: Boolean? = null

    @Serializable(with = CollectionListingsFilter.FilterLookup.FilterSerializer::class)
    var listingsFilter: CollectionListingsFilter? = null
        internal set

    var searchCriteria: CollectionListingsSearchCriteria? = null
        internal set

    var sort: CollectionListingsSort? = null
        internal set


    fun setEnrichments(enrichments: Set<CollectionListingsEnrichment?>?) {
        this.enrichments = enrichments
    }

    fun setListingsFilter(listingsFilter: CollectionListingsFilter?) {
        this.listingsFilter = listingsFilter
    }

    fun setSearchCriteria(searchCriteria: CollectionListingsSearchCriteria?) {
        this.searchCriteria = searchCriteria
    }

    fun setSort(sort: CollectionListingsSort?) {
        this.sort = sort
    }

    companion object {}
}
