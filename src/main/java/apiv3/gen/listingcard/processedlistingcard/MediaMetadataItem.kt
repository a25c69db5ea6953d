/*
 * Serializable model pairing an optional media index with a tag, each null when absent from input.
 */
package apiv3.gen.listingcard.processedlistingcard

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MediaMetadataItem(
    val mediaIndex: Int? = null,
    val tag: String? = null
) : Model<MediaMetadataItem>(serializer()), JavaIoSerializable {
    companion object
}
