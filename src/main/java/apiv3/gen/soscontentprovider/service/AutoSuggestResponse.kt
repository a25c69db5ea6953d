/*
 * A serializable holder for a list of SearchArticles, a status and a Long total, all nullable,
 * with its kotlinx serializer passed to the Model base.
 */
package apiv3.gen.soscontentprovider.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.soscontentprovider.model.SearchArticles
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AutoSuggestResponse() : Model<AutoSuggestResponse>(AutoSuggestResponse.serializer()), JavaIoSerializable {
    var articles: List<SearchArticles>? = null
    var status: ResponseStatus? = null
    var totalResults: Long? = null

    companion object
}
