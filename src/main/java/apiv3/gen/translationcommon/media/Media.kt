/*
 * Holds one media item's fields, all nullable and defaulting to null, so any of them may be absent
 * when decoded; originalURL and thumbnailURL are read and written under the names originalUrl and
 * thumbnailUrl.
 */
package apiv3.gen.translationcommon.media

import apiv3.Model
import apiv3.gen.image.AiTag
import apiv3.gen.image.ai.RoomType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The generated serializer is handed to the Model base through its constructor.
 */
@Serializable
class Media(
        var aiTags: List<AiTag>? = null,
        var category: MediaCategory? = null,
        var height: Int? = null,
        var internalSource: String? = null,
        @SerialName("originalUrl") var originalURL: String? = null,
        var roomTypes: List<RoomType?>? = null,
        @SerialName("thumbnailUrl") var thumbnailURL: String? = null,
        var width: Int? = null
): Model<Media>(Media.serializer()), JavaIoSerializable {
        companion object {
        }

}
