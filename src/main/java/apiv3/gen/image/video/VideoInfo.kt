/*
 * Pairs a video's external URL with its source, which is read and written as VideoSource's numeric
 * code instead of its enum name.
 */
package apiv3.gen.image.video

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class VideoInfo(
    var externalUrl: String? = null,
    @Serializable(
        with = VideoSource.VideoSourceLookup.VideoSourceSerializer::class
    )
    var source: VideoSource? = null
) : Model<VideoInfo>(serializer()), JavaIoSerializable
