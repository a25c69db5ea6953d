/*
 * Groups SearchSuggestFilterOption entries under an index field name and geography; every field,
 * the option list included, may be null.
 */
package apiv3.gen.searchuibuilder.searchuibuilder

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SearchSuggestFilterValue(
  var geography: String? = null, var indexFieldName: String? = null,
  var options: List<SearchSuggestFilterOption>? = null
) : Model<SearchSuggestFilterValue>(SearchSuggestFilterValue.serializer()), JavaIoSerializable
