/*
 * Holds nullable key, placeholder and activated settings, each null until assigned, and passes its
 * plugin-generated kotlinx serializer to Model.
 */
package apiv3.gen.searchuibuilder.searchuibuilder

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SearchUiKeyOnlyInput : Model<SearchUiKeyOnlyInput>(serializer()), JavaIoSerializable {
    var activated: Boolean? = null
    var key: String? = null
    var placeholder: String? = null

    companion object
}
