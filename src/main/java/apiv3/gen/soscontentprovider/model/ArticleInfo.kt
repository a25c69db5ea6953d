/*
 * Serializable, all-optional article metadata: identifier, type, author, titles and taxonomy.
 */
package apiv3.gen.soscontentprovider.model

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The JSON key articleId maps to the articleID property, and articleType is read and written as an
 * integer code, with unknown codes decoding to null.
 */
@Serializable
class ArticleInfo (@SerialName("articleId") var articleID: String? = null, @Serializable(ArticleType.CodeLookup.CodeSerializer::class) var articleType: ArticleType? = null, var authorData: AuthorInfo? = null, var subTitle: String? = null, var taxonomy: ArticleTaxonomyInfo? = null, var title: String? = null) : Model<ArticleInfo>(serializer()), JavaIoSerializable {
companion object
}
