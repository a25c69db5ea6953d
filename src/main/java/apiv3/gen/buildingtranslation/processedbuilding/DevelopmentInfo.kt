/*
 * Holds a development's architect, developer names and naming as a serializable model whose fields
 * are all nullable and start as null.
 */
package apiv3.gen.buildingtranslation.processedbuilding

import apiv3.Model
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

@Serializable
class DevelopmentInfo: Model<DevelopmentInfo>(serializer()), JavaIoSerializable {
    var architect: String? = null
    /**
     * StringListSerializer, not the default serializer, encodes this list.
     */
    @Serializable(with = StringListSerializer::class)
    var developers: List<String>? = null
    var name: String? = null
    var projectName: String? = null


    companion object {
    }
}
