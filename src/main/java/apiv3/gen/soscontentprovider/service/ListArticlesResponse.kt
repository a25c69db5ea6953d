/*
 * Response that carries a list of article info entries and a status, answering an article listing
 * request.
 */
package apiv3.gen.soscontentprovider.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.soscontentprovider.model.ArticleInfo
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Like the other models, it hands its generated serializer to Model and defaults both fields to
 * null.
 */
@Serializable
class ListArticlesResponse(
    var articles: MutableList<ArticleInfo>? = null,
    var status: ResponseStatus? = null,
) : Model<ListArticlesResponse>(ListArticlesResponse.serializer()), JavaIoSerializable
