/*
 * Carries the filter options for a request that lists search UI configurations. Each field
 * defaults to null, and the class hands its own generated serializer to Model.
 */
package apiv3.gen.searchuibuilder.searchuibuilder

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SearchUiBuilderListRequest(
    var enableSearchSuggest: Boolean? = null,
    var geography: String? = null,
    var includeAllDynamics: Boolean? = null,
    var includeAllKeys: Boolean? = null,
    var listingType: Int? = null,
    var returnGeoAgnostic: Boolean? = null,
    var searchType: SearchUiBuilderType? = null,
) : Model<SearchUiBuilderListRequest>(serializer()), JavaIoSerializable {
    companion object
}
