/*
 * Maps listing transaction types to fixed integer codes and converts them to and from those
 * integers during serialization. ValueLookup indexes each entry by its code once, and its
 * Serializer reads through that index.
 */
package apiv3.gen.listing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class SalesTransactionType(val value: Int) {
    EXCLUSIVE(0),
    CO_BROKE(1),
    OPEN(2),
    LIMITED(3),
    FSBO(4),
    NEW_CONSTRUCTION(5);

    object ValueLookup {
        val valueMap: Map<Int, SalesTransactionType>

        init {
            valueMap = values().associateBy { it.value }
        }

        object Serializer : KSerializer<SalesTransactionType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun serialize(encoder: Encoder, value: SalesTransactionType?) {
                // A null value writes nothing at all.
                if (value != null) encoder.encodeInt(value.value)
            }

            /**
             * A code with no matching entry, such as 7, yields null from the map lookup, as does a
             * NumberFormatException raised while decoding.
             */
            override fun deserialize(decoder: Decoder) = try {
                valueMap[decoder.decodeInt()]
            } catch (_: NumberFormatException) {
                null
            }
        }
    }

    companion object
}
