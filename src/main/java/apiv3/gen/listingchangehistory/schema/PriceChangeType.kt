/*
 * Enum of the two price change kinds, each bound to a fixed integer code. A custom serializer
 * converts between an enum and that code. Decoding finds the enum through a value-keyed map built
 * once from values(). Unknown or unreadable codes decode to null instead of failing, and a null
 * enum is written as nothing.
 */
package apiv3.gen.listingchangehistory.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class PriceChangeType(val value: Int) {
    PRICE_INCREASE(0),
    PRICE_DECREASE(1);

    companion object {}

    object Lookup {
        /**
         * Maps each code to its constant, for example 0 to PRICE_INCREASE and 1 to PRICE_DECREASE.
         */
        private val byValue = PriceChangeType.values().associateBy { it.value }

        fun getByValue(): Map<Int, PriceChangeType> {
            return byValue
        }

        object Serializer : KSerializer<PriceChangeType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun serialize(encoder: Encoder, obj: PriceChangeType?) {
                return writeValue(encoder, obj)
            }

            fun writeValue(encoder: Encoder, obj: PriceChangeType?) {
                // A null value produces no encoder call at all, so nothing is emitted for it.
                if (obj != null) {
                    encoder.encodeInt(obj.value)
                }
            }

            override fun deserialize(decoder: Decoder): PriceChangeType? {
                val intValue: Int
                // Only a NumberFormatException from decodeInt is turned into null; any other
                // decoding error still propagates.
                try {
                    intValue = decoder.decodeInt()
                } catch (e: NumberFormatException) {
                    // values that cannot be read as a number are treated as null
                    return null
                }
                // A code that has no constant, such as 2, finds no map entry and yields null.
                return getByValue()[intValue]
            }
        }
    }
}
