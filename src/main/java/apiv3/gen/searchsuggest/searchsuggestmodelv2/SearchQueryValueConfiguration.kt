/*
 * Holds one optional flag for search query values, serialized with kotlinx serialization and null
 * when not set.
 */
package apiv3.gen.searchsuggest.searchsuggestmodelv2

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SearchQueryValueConfiguration(
    var includeLegacyParams: Boolean? = null
) : Model<SearchQueryValueConfiguration>(serializer()),
    JavaIoSerializable
