/*
 * Holds one image record's metadata as a serializable model. Every field is nullable and defaults
 * to null, so a decoded record may leave any field unset. The JSON keys "_id" and "cachekey" map
 * to imageId and cacheKey.
 */
package apiv3.gen.image

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ImageMetaData(
        @SerialName("_id")
        var imageId: String? = null,

        var byteSize: Int? = null,

        @SerialName("cachekey")
        var cacheKey: String? = null,

        var error404: Boolean? = null,

        var fileName: String? = null,

        var height: Int? = null,

        var md5Sum: String? = null,

        var nextRetrievalTime: Long? = null,

        var originalUrl: String? = null,

        var success: Boolean? = null,

        var thumbnailUrl: String? = null,

        var timeRetrieved: Long? = null,

        var url: String? = null,

        var watermarked: Boolean? = null,

        var width: Int? = null,

        ): Model<ImageMetaData>(ImageMetaData.serializer()), JavaIoSerializable {
    companion object
}
