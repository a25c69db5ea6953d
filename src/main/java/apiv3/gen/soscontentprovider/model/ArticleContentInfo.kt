/*
 * Serializable bundle of an article's body text, metadata, asset list and FAQ items; every field
 * is nullable and defaults to null.
 */
package apiv3.gen.soscontentprovider.model

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ArticleContentInfo (var articleContent: String? = null, var articleInfo: ArticleInfo? = null, var assetsInfo: List<AssetMetadata>? = null, var faqItemCollection: List<FAQItem>? = null) : Model<ArticleContentInfo>(serializer()), JavaIoSerializable {
companion object
}
