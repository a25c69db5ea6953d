/*
 * Serializable model for one suggestion category; every property defaults to null so absent keys
 * stay null, and its generated serializer is passed to the Model base.
 */
package apiv3.gen.searchsuggest.searchsuggestmodelv2

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Category(
    var categoryInfo: CategoryInfo? = null,
    var items: List<Suggestion>? = null,
    var label: String? = null,
    var name: SuggestionCategory? = null,
    var subCategory: String? = null,
    var total: Int? = null
): Model<Category>(serializer()), JavaIoSerializable {
    
    companion object
}
