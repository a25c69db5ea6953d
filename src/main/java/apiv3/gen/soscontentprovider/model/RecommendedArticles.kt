/*
 * Holds recommended articles as a serializable model: an optional ArticleInfo list with an
 * optional category name, passing its generated serializer to Model.
 */
package apiv3.gen.soscontentprovider.model

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Representation of recommended-articles
 */
@Serializable
class RecommendedArticles(
         var articles: List<ArticleInfo>? = null,
         var categoryName: String? = null
) : Model<RecommendedArticles>(serializer()), JavaIoSerializable {
  /**
   * The empty companion gives a target for companion extensions.
   */
  companion object
}
