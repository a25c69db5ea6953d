/*
 * Response that pairs an optional mutable list of recommended articles with an optional response
 * status.
 */
package apiv3.gen.soscontentprovider.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.soscontentprovider.model.RecommendedArticles
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both fields default to null, so either may be absent when decoded and stays null.
 */
@Serializable
class GetRecommendedArticlesResponse(
    var articles: MutableList<RecommendedArticles>? = null,
    var status: ResponseStatus? = null,
) : Model<GetRecommendedArticlesResponse>(GetRecommendedArticlesResponse.serializer()), JavaIoSerializable
