/*
 * Converts InactiveReason constants to and from integer codes for kotlinx.serialization. Lookup
 * builds a code-to-constant map once, which Serializer consults when decoding. Encoding writes a
 * non-null constant's value as an integer.
 */
package apiv3.gen.deals.constants

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class InactiveReason(val value: Int) {
    UNRESPONSIVE(0),
    ANOTHER_AGENT(1),
    FINANCING(2),
    OTHER(3);

    object Lookup 
    {
        // Covers codes 0 to 3, so decoding 3 yields OTHER and 4 finds no constant.
        val valuesByCode = values().associateBy(InactiveReason::value)

        object Serializer : KSerializer<InactiveReason?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): InactiveReason? {
                return try {
                    // A missing code returns null from the map, and a NumberFormatException is
                    // also turned into null.
                    Lookup.valuesByCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: InactiveReason?) {
                // Only non-null constants reach encodeInt, e.g. FINANCING is written as 2.
                if (value != null) {
                    encoder.encodeInt(value.value)
                }
            }
        }
    }

    companion object ConstantHolder
}
