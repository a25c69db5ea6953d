/*
 * Carries article-search parameters as a serializable model, and every field is nullable and
 * starts as null until a caller assigns it.
 */
package apiv3.gen.soscontentprovider.service

import apiv3.Model
import kotlinx.serialization.Serializable
import unnamed.MarketsSerializer
import utils.JavaIoSerializable

@Serializable
class SearchArticlesRequest : Model<SearchArticlesRequest>(serializer()), JavaIoSerializable {
    var contentNamespace: String? = null
    var limit: Long? = null
    /**
     * Markets go through MarketsSerializer instead of the default list serializer.
     */
    @Serializable(with = MarketsSerializer::class)
    var markets: MutableList<String>? = null
    var query: String? = null
    var shouldSkipSuggestion: Boolean? = null
    var skip: Long? = null
    var userId: String? = null
}
