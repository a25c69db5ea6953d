/*
 * Response model pairing the article's content with a response status; both are nullable, so
 * callers must check each before use.
 */
package apiv3.gen.soscontentprovider.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.soscontentprovider.model.ArticleContentInfo
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetArticleResponse(
        var content: ArticleContentInfo? = null,
        var status: ResponseStatus? = null,
) : Model<GetArticleResponse>(serializer()), JavaIoSerializable {
        companion object
}
