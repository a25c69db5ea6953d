/*
 * Serializable model for one search-suggest filter option: label, value, index field name and a
 * dynamic-only flag, all nullable and defaulting to null.
 */
package apiv3.gen.searchuibuilder.searchuibuilder

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SearchSuggestFilterOption(
  var indexFieldName: String? = null, var isDynamicOnly: Boolean? = null,
  var label: String? = null, var value: String? = null
) : Model<SearchSuggestFilterOption>(SearchSuggestFilterOption.serializer()), JavaIoSerializable
