/*
 * Holds a serializable suggestion token whose fields are all nullable and default to null; the
 * source field is encoded by the SuggestionSource code serializer.
 */
package apiv3.gen.searchsuggest.searchsuggestmodelv2

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Token(
    var id: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    @Serializable(with = SuggestionSource.CodeLookup.CodeSerializer::class)
    var source: SuggestionSource? = null,
    var ucGeoId: String? = null
) : Model<Token>(Token.Companion.serializer()), JavaIoSerializable {
    companion object
}
