/*
 * Carries article-search results as a serializable model, with all four fields nullable and null
 * by default.
 */
package apiv3.gen.soscontentprovider.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.soscontentprovider.model.SearchArticles
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SearchArticlesResponse : Model<SearchArticlesResponse>(serializer()), JavaIoSerializable {
    var articles: MutableList<SearchArticles>? = null
    var status: ResponseStatus? = null
    var suggestedQuery: String? = null
    /**
     * Kept as Long, so totals above the Int range still fit.
     */
    var totalResults: Long? = null
}
