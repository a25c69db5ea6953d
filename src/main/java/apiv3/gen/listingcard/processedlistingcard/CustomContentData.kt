/*
 * Holds the payload of a custom content item as optional image and text parts, each a nested
 * serializable model.
 */
package apiv3.gen.listingcard.processedlistingcard

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CustomContentData(
    var image: ImageContentData? = null,

    var text: TextContentData? = null
) : Model<CustomContentData>(serializer()), JavaIoSerializable {
    companion object CustomContentDataCompanion
}
