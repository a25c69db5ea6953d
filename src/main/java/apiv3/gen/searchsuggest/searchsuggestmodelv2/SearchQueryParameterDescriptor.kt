/*
 * Pairs an optional string key with an optional PartialSearchQuery, serialized through Model like
 * that query.
 */
package apiv3.gen.searchsuggest.searchsuggestmodelv2

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SearchQueryParameterDescriptor(
    var key: String? = null,
    var value: PartialSearchQuery? = null
): Model<SearchQueryParameterDescriptor>(serializer()),JavaIoSerializable{
    companion object
}
