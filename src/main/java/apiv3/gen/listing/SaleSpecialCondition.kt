/*
 * Ties each sale special condition to a fixed integer code and converts between the two for
 * kotlinx.serialization. CodeLookup builds a code-to-constant map once, and CodeSerializer writes
 * a constant's code and reads a code back through that map.
 */
package apiv3.gen.listing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Suppress("unused", "PropertyName")
enum class SaleSpecialCondition(val code: Int) {
    SHORT_SALE(0),
    REO(1),
    BANK_OWNED(2),
    DEED_RESTRICTIONS(3),
    FORECLOSURE(4),
    AUCTION(5),
    SELLER_WILL_TRADE(6);

    companion object

    object CodeLookup {
        /**
         * Keyed by code, so 4 maps to FORECLOSURE; the seven codes are distinct, so no entry
         * overwrites another.
         */
        val codeMap: Map<Int, SaleSpecialCondition> = values().associateBy { it.code }
    
        object CodeSerializer : KSerializer<SaleSpecialCondition?> {
    
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor(
                    "StringDescriptor",
                    PrimitiveKind.STRING
                )
    
            override fun serialize(encoder: Encoder, value: SaleSpecialCondition?) {
                // A null value writes nothing to the encoder.
                value?.let { encoder.encodeInt(it.code) }
            }
    
            override fun deserialize(decoder: Decoder): SaleSpecialCondition? {
                return try {
                    // A code outside 0 to 6, such as 9, finds no entry and gives null, as does
                    // input that fails number parsing.
                    codeMap[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }
        }
    }
}
