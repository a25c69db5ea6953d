/*
 * Serializable content item that pairs an optional content type, stored as its integer code, with
 * an optional data payload, both null by default.
 */
package apiv3.gen.listingcard.processedlistingcard

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CustomContent(
    @Serializable(with = CustomContentType.CustomContentTypeLookup.CustomContentTypeSerializer::class)
    var contentType: CustomContentType? = null,

    var data: CustomContentData? = null
) : Model<CustomContent>(serializer()), JavaIoSerializable {
    companion object CustomContentCompanion
}
