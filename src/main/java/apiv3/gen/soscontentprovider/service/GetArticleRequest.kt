/*
 * Request model naming an article, a user and an optional preview flag; every field is nullable
 * and defaults to null.
 */
package apiv3.gen.soscontentprovider.service

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetArticleRequest(
        @SerialName("articleId")
        var articleID: String? = null,
        var isPreview: Boolean? = null,
        @SerialName("userId")
        var userID: String? = null,
) : Model<GetArticleRequest>(serializer()), JavaIoSerializable {
        companion object
}
