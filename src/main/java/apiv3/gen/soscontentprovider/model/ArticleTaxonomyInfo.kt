/*
 * Serializable taxonomy placing an article by category, subcategory, region and section hierarchy,
 * with all fields optional.
 */
package apiv3.gen.soscontentprovider.model

import apiv3.Model
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

/**
 * categoryHierarchy uses StringListSerializer instead of the default list serializer.
 */
@Serializable
class ArticleTaxonomyInfo (var category: String? = null, @Serializable(StringListSerializer::class) var categoryHierarchy: List<String>? = null, var region: String? = null, var sectionHierarchy: List<CategoryPair>? = null, var subCategory: String? = null) : Model<ArticleTaxonomyInfo>(serializer()), JavaIoSerializable {
companion object
}
