/*
 * Describes the search criteria of a listings query: an open-house flag, a set of status filters
 * serialized by their codes, and text for searching by address.
 */
package apiv3.gen.collections.queries.collectionlistingsq.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CollectionListingsSearchCriteria : Model<CollectionListingsSearchCriteria>(CollectionListingsSearchCriteria.Companion.serializer()), JavaIoSerializable {

    var openHouse: Boolean? = null
        internal set

    var statusFilters: Set<@Serializable(with = CollectionListingsStatusFilter.Lookup.CodeSerializer::class) CollectionListingsStatusFilter?>? = null

    var textForSearchByAddress: String? = null

    /**
     * openHouse has an internal setter, so callers outside the module change it through this
     * function.
     */
    fun setOpenHouse(openHouse: Boolean?) {
        this.openHouse = openHouse
    }

    companion object {}
}
