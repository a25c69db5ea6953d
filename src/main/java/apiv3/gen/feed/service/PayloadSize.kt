/*
 * Maps each payload size to a fixed integer and converts between the two for
 * kotlinx.serialization: Lookup builds an integer-to-constant table once, and its Serializer reads
 * and writes the bare integer.
 */
package apiv3.gen.feed.service

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class PayloadSize(val value: Int) {
    FULL(0),
    COMPACT_V1(1);

    internal companion object

    object Lookup {
        /**
         * Keyed by each constant's integer, so decoding 1 finds COMPACT_V1 and 0 finds FULL.
         */
        val valueMap: Map<Int, PayloadSize> = values().associateBy { it.value }

        // Encodes a PayloadSize as its integer value.
        object Serializer : KSerializer<PayloadSize?> {

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): PayloadSize? {
                try {
                    val value = decoder.decodeInt()
                    // An integer with no matching constant, such as 2, yields null instead of
                    // throwing.
                    return Lookup.valueMap[value]
                } catch (ex: NumberFormatException) {
                    return null
                }
            }

            override fun serialize(encoder: Encoder, value: PayloadSize?) {
                // A null value emits nothing at all.
                if (value != null)
                    encoder.encodeInt(value.value)
            }

        }
    }
}
