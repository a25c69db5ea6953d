/*
 * Serializable model holding one optional text content string, passing its generated serializer to
 * Model.
 */
package apiv3.gen.listingcard.processedlistingcard

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class TextContentData(
        var content: String? = null
) : Model<TextContentData>(serializer()), JavaIoSerializable {
    companion object {}
}
