/*
 * Gives each mortgage type a fixed integer code and converts between entries and codes for kotlinx
 * serialization. Decoding uses a code lookup built once in ValueMap, and encoding uses each
 * entry's code.
 */
package apiv3.gen.listing.listingpublicrecords

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class MortgageType(val code: Int) {
    CONVENTIONAL_OR_UNKNOWN(0),
    CONSTRUCTION(1),
    FHA(2),
    VA(3),
    CREDIT_LINE(4);

    internal object ValueMap {
        /**
         * Keys are the codes 0 to 4, one per entry, so no two entries share a key.
         */
        val valuesByCode: Map<Int, MortgageType> =
            values().associateBy { it.code }

        // Writes entries as their integer code; unknown codes read back as null.
        object Serializer : KSerializer<MortgageType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): MortgageType? {
                return try {
                    // Decoding 2 yields FHA, while 7 yields null; a NumberFormatException raised
                    // by the read also yields null.
                    valuesByCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value:MortgageType?) {
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }
        }
    }

    companion object
}
