/*
 * Defines three image kinds, each tied to a fixed integer code, and serializes them by that code
 * rather than by name. The lookup map built from the constants turns a decoded code back into its
 * constant.
 */
package apiv3.gen.image

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ImageType.ImageTypeLookup.ImageTypeSerializer::class)
enum class ImageType(val code: Int) {
    BUILDING(0),
    APARTMENT(1),
    FLOORPLAN(2);

    companion object ImageTypeCompanion

    object ImageTypeLookup {
        /**
         * Keyed by code, so byValue[2] gives FLOORPLAN and an absent code such as 5 gives null.
         */
        val byValue = ImageType.values().associateBy(ImageType::code)

        // Writes a type as its integer code; codes that are unknown or unreadable are read back as null.
        object ImageTypeSerializer : KSerializer<ImageType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun serialize(encoder: Encoder, value: ImageType?) {
                // A null value encodes nothing at all.
                value?.let { encoder.encodeInt(it.code) }
            }

            override fun deserialize(decoder: Decoder): ImageType? {
                // Only a NumberFormatException from the decoder is swallowed here; other decoding
                // errors still propagate.
                try {
                    return byValue[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                }
                return null
            }
        }
    }
}
