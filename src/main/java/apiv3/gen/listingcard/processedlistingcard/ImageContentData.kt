/*
 * Serializable image payload for custom content holding one optional URL string, null by default.
 */
package apiv3.gen.listingcard.processedlistingcard

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ImageContentData(
    var url: String? = null
) : Model<ImageContentData>(serializer()), JavaIoSerializable {
    companion object ImageContentDataCompanion
}
