/*
 * Serializable request that carries one optional user id for fetching recommended articles.
 */
package apiv3.gen.soscontentprovider.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Passes its own generated serializer to the Model base class.
 */
@Serializable
class GetRecommendedArticlesRequest(
    var userId: String? = null,
) : Model<GetRecommendedArticlesRequest>(GetRecommendedArticlesRequest.serializer()), JavaIoSerializable
