package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes nullable longs, like [DoubleSerializer]: decoding failures yield null, and null values are
 * encoded as null.
 */
object LongSerializer : KSerializer<Long?> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("apiv3.serializers.LongSerializer", PrimitiveKind.LONG)

    override fun serialize(encoder: Encoder, value: Long?) {
        // A null value is written as an explicit null.
        if (value != null) {
            encoder.encodeLong(value)
        } else {
            encoder.encodeNull()
        }
    }

    override fun deserialize(decoder: Decoder): Long? =
        // Malformed input turns into null instead of failing the enclosing decode.
        try {
            decoder.decodeLong()
        } catch (e: Exception) {
            null
        }
}
