/*
 * Holds image metadata as a kotlinx-serializable model whose properties all default to null,
 * passing its generated serializer to the Model base class.
 */
package apiv3.gen.image

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ImageInfo : Model<ImageInfo>(ImageInfo.serializer()), JavaIoSerializable {
    var aiTags: List<AiTag>? = null
    var byteSize: Int? = null
    var caption: String? = null
    var description: String? = null
    /**
     * SerialName keeps the wire key "externalUrl" while the Kotlin property uses "URL" casing; the
     * two predictable URL properties below are mapped the same way.
     */
    @SerialName("externalUrl")
    var externalURL: String? = null
    var height: Int? = null
    var hero: Boolean? = null
    var imageType: ImageType? = null
    var md5Sum: String? = null
    var mlsMediaModificationTime: String? = null
    var ordering: Int? = null
    var original: String? = null
    var permission: String? = null
    @SerialName("predictableThumbnailUrl")
    var predictableThumbnailURL: String? = null
    @SerialName("predictableUrl")
    var predictableURL: String? = null
    var source: String? = null
    var stockPhoto: Boolean? = null
    var thumbnail: String? = null
    var watermarked: Boolean? = null
    var width: Int? = null

    /**
     * An empty companion still gives extensions a target through ImageInfo.Companion.
     */
    companion object;

}
