/*
 * Carries a facet-count result: each facet string mapped to an integer count, plus a response
 * status, serializable through kotlinx and Java I/O.
 */
package apiv3.gen.collections.queries.collectionlistingsq.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetCollectionListingsFacetsResponse : Model<GetCollectionListingsFacetsResponse>(serializer()),
    JavaIoSerializable {
    /**
     * Null means no counts were set, which differs from an empty map.
     */
    var facetToCount: Map<String, Int>? = null
    var status: ResponseStatus? = null

    companion object
}
