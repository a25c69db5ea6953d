/*
 * Holds one search UI configuration. Every field is nullable and defaults to null, and the class
 * passes its generated serializer to Model.
 */
package apiv3.gen.searchuibuilder.searchuibuilder

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SearchUiBuilderConfig(
    @SerialName("_id")
    var id: String? = null,
    var geography: String? = null,
    var listingType: Int? = null,
    var searchType: SearchUiBuilderType? = null,
    var sections: List<SearchUiBuilderSection>? = null,
) : Model<SearchUiBuilderConfig>(serializer()), JavaIoSerializable {
    companion object
}
