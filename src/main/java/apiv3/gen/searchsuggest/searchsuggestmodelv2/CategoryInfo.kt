/*
 * Single-property model whose field maps to the serialized key metalistFieldUuid and stays null
 * when that key is absent.
 */
package apiv3.gen.searchsuggest.searchsuggestmodelv2

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CategoryInfo(
    @SerialName("metalistFieldUuid")
    var metalistFieldUUID: String? = null
): Model<CategoryInfo>(serializer()), JavaIoSerializable {
    
    companion object
}
