/*
 * Maps video sources to fixed numeric codes and back through a lookup table built once from all
 * constants, which the nested serializer uses in both directions.
 */
package apiv3.gen.image.video

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class VideoSource(val value: Int) {
    VIDEO_SOURCE_UNSPECIFIED(0),
    YOUTUBE(1);

    companion object

    object VideoSourceLookup {
        /**
         * For example 1 maps to YOUTUBE, while an unlisted code such as 7 finds no entry.
         */
        val valueMap: Map<Int, VideoSource> = VideoSource.values().associateBy { it.value }

        // Encodes the enum by its numeric value; unknown values decode to null
        object VideoSourceSerializer : KSerializer<VideoSource?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): VideoSource? {
                return try {
                    valueMap[decoder.decodeInt()]
                } catch (exception: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: VideoSource?) {
                // A null value writes nothing; otherwise the code, for example 1 for YOUTUBE, is
                // written as an int.
                value?.value?.let(encoder::encodeInt)
            }
        }
    }

}
