package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes nullable booleans, like [DoubleSerializer]: decoding failures yield null, and null values are
 * not encoded.
 */
object BooleanSerializer : KSerializer<Boolean?> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("apiv3.serializers.BooleanSerializer", PrimitiveKind.BOOLEAN)

    override fun serialize(encoder: Encoder, value: Boolean?) {
        // A null value writes nothing at all, not an explicit null.
        if (value != null) {
            encoder.encodeBoolean(value)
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
