/*
 * Carries one suggestion's five nullable properties, all null until assigned, and gives Model its
 * own generated serializer while also implementing JavaIoSerializable.
 */
package apiv3.gen.searchuibuilder.searchuibuilder

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SuibSuggestionV2Info : Model<SuibSuggestionV2Info>(serializer()), JavaIoSerializable {
    var displayText: String? = null
    var filterType: SearchUiFilterType? = null
    var searchQueryKey: String? = null
    var subKey: String? = null
    var value: String? = null

    companion object
}
