/*
 * Holds one search UI section as a serializable model: a display name, a list of filter wrappers
 * and optional flags, all nullable.
 */
package apiv3.gen.searchuibuilder.searchuibuilder

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class SearchUiBuilderSection (
    var displayName: String? = null,
    var filters: List<SearchUiFilterWrapper>? = null,
    var headline: Boolean? = null,
    var hideFilterInProd: Boolean? = null,
    var suggestType: String? = null,
    ) : Model<SearchUiBuilderSection>(serializer()), JavaIoSerializable {
    companion object
}
