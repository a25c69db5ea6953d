package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes nullable booleans, like [DoubleSerializer]: decoding failures yield null, and null values are
 * encoded as null.
 */
object BooleanSerializer : KSerializer<Boolean?> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("apiv3.serializers.BooleanSerializer", PrimitiveKind.BOOLEAN)

    override fun serialize(encoder: Encoder, value: Boolean?) {
        // A null value is written as an explicit null.
        if (value != null) {
            encoder.encodeBoolean(value)
        } else {
            encoder.encodeNull()
        }
    }

    override fun deserialize(decoder: Decoder): Boolean? =
        // Malformed input turns into null instead of failing the enclosing decode.
        try {
            decoder.decodeBoolean()
        } catch (e: Exception) {
            null
        }
}
