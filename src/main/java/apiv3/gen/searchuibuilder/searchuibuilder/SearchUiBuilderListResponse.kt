/*
 * Wraps the configurations returned for a list request; configs stays null when the input omits
 * that key.
 */
package apiv3.gen.searchuibuilder.searchuibuilder

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SearchUiBuilderListResponse(
    var configs: List<SearchUiBuilderConfig>? = null,
) : Model<SearchUiBuilderListResponse>(serializer()), JavaIoSerializable {
    companion object
}
