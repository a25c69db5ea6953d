/*
 * Serializable request holding a collection or saved-search id, user id, address, skip and limit
 * counts, a sort order, experiment names and a new-matches flag. Every field is nullable and
 * defaults to null, and the class hands its generated serializer to Model.
 */
package apiv3.gen.collections.queries.collectionlistingsq.service

import apiv3.Model
import apiv3.gen.search.search.SORT_ORDER
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public open class GetCollectionSearchResultsRequest(public open var address: String? = null, public open
        var collectionId: String? = null, public open var experiments: List<String>? = null,
        public open var includeNewMatchesOnPage: Boolean? = null, public open var limit: Int? = null, public open
        var savedSearchId: String? = null, public open var skip: Int? = null, public open var sortOrder: SORT_ORDER? =
        null, public open var userId: String? = null) : Model<GetCollectionSearchResultsRequest>(serializer()),
        JavaIoSerializable {

    public companion object
}
