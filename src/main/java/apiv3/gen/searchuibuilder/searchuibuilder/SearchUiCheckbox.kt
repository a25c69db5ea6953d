/*
 * Serializable search UI checkbox model holding a key, a display name and an activated flag, each
 * nullable and null by default.
 */
package apiv3.gen.searchuibuilder.searchuibuilder

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class SearchUiCheckbox (
    var activated: Boolean? = null,
    var displayName: String? = null,
    var key: String? = null,
    ) : Model<SearchUiCheckbox>(serializer()), JavaIoSerializable {
    companion object
}
