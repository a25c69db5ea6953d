/*
 * Models one search-article result with nullable properties defaulting to null, hands the
 * generated serializer() to Model, and maps faqItemID to the serial name "faqItemId".
 */
package apiv3.gen.soscontentprovider.model

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Representation of search-articles
 */
@Serializable
class SearchArticles(
         var articleType: ArticleType? = null,
         var category: String? = null,
         var excerpt: String? = null,
         @SerialName("faqItemId")
         var faqItemID: String? = null,
         var id: String? = null,
         var subtitle: String? = null,
         var title: String? = null
) : Model<SearchArticles>(serializer()), JavaIoSerializable {
  /**
   * The empty companion allows extension members on SearchArticles.Companion.
   */
  companion object
}
