/*
 * Serializable search UI display text model with a display name and an activated flag, both
 * nullable and null by default.
 */
package apiv3.gen.searchuibuilder.searchuibuilder

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class SearchUiDisplayText (
    var activated: Boolean? = null,
    var displayName: String? = null,
    ) : Model<SearchUiDisplayText>(serializer()), JavaIoSerializable {
    companion object
}
