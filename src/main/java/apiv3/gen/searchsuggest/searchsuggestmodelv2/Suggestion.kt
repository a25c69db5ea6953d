/*
 * Holds one search suggestion as plain mutable data: display text pieces, links, ids, a geo shape
 * string, its source and related option and info objects, all read and written by the kotlinx
 * serializer generated for the class.
 */
package apiv3.gen.searchsuggest.searchsuggestmodelv2

import apiv3.Model
import apiv3.gen.inventoryapps.metalist.metalistservice.Option
import apiv3.gen.searchuibuilder.searchuibuilder.SuibSuggestionV2Info
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Suggestion : Model<Suggestion>(Suggestion.serializer()), JavaIoSerializable {
    /**
     * Every property defaults to null, so kotlinx treats each one as optional and an absent input
     * key leaves it null.
     */
    var iconUrl: String? = null
    var id: String? = null
    var info: SuggestionInfo? = null
    var metalistOption: Option? = null
    var prefixText: String? = null
    var privateSchool: Boolean? = null
    var redirectUrl: String? = null
    var searchQueryParamDescriptors: List<SearchQueryParameterDescriptor>? = null
    var seoId: String? = null
    var shapeGeoJSON: String? = null
    var source: SuggestionSource? = null
    var subText: String? = null
    var suffixText: String? = null
    var suibSuggestionInfo: SuibSuggestionV2Info? = null
    var text: String? = null
    var ucGeoId: String? = null
}
