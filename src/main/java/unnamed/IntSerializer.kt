package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes nullable ints, like [DoubleSerializer]: decoding failures yield null, and null values are
 * encoded as null.
 */
object IntSerializer : KSerializer<Int?> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("apiv3.serializers.IntSerializer", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: Int?) {
        // A null value is written as an explicit null.
        if (value != null) {
            encoder.encodeInt(value)
        } else {
            encoder.encodeNull()
        }
    }

    override fun deserialize(decoder: Decoder): Int? =
        // Malformed input turns into null instead of failing the enclosing decode.
        try {
            decoder.decodeInt()
        } catch (e: Exception) {
            null
        }
}
