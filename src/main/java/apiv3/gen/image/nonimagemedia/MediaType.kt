/*
 * Defines a three-valued media type enum with an integer-backed serializer that decodes numbers
 * through a precomputed table.
 */
package apiv3.gen.image.nonimagemedia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class MediaType(val value: Int) {
    BRANDED(0),
    UNBRANDED(1),
    UNDEFINED(2);

    companion object

    object ValueLookup {
        /**
         * Maps each integer value to its constant, so byCode[1] is UNBRANDED and any other key
         * such as 7 gives null.
         */
        val byCode = MediaType.values().associateBy { it.value }

        // Encodes the enum as its integer value; unknown values decode to null.
        object Serializer: KSerializer<MediaType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            override fun deserialize(decoder: Decoder): MediaType? {
                return try {
                    // The decoded integer is looked up rather than used as an ordinal, so the
                    // numbers stay tied to each constant's value.
                    byCode[decoder.decodeInt()];
                } catch (e: NumberFormatException) {
                    null;
                }
            }

            override fun serialize(encoder: Encoder, value: MediaType?) {
                // A null value writes nothing, so only non-null constants are encoded as integers.
                if (value != null) {
                    encoder.encodeInt(value.value);
                }
            }
        }
    }
}
