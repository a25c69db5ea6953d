/*
 * Converts DealType constants to and from integer codes for kotlinx.serialization. Lookup maps
 * every code to its constant, and Serializer reads an integer and resolves it there. Writing a
 * constant emits its value, so each code must stay unique.
 */
package apiv3.gen.deals.constants

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class DealType(val value: Int) {
    SELL(0),
    BUY(1),
    LEASE_LISTING(2),
    LEASE_RENTAL(3),
    OTHER(4),
    REFERRED_OUT(5);

    object Lookup 
    {
        // associateBy keeps the last constant for a repeated code; here codes 0 to 5 are distinct,
        // e.g. 5 gives REFERRED_OUT.
        val valuesByCode = values().associateBy(DealType::value)

        object Serializer : KSerializer<DealType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): DealType? {
                return try {
                    // An unknown code or a NumberFormatException both give null instead of
                    // throwing.
                    Lookup.valuesByCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: DealType?) {
                // A non-null constant is written as its code, e.g. LEASE_RENTAL as 3.
                if (value != null) {
                    encoder.encodeInt(value.value)
                }
            }
        }
    }

    companion object ConstantHolder
}
