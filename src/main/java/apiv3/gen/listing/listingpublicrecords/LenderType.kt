/*
 * Gives each lender category a fixed integer code and converts between entries and codes during
 * kotlinx serialization. ValueMap builds a code-to-entry lookup once, and its Serializer uses that
 * lookup when decoding and each entry's own code when encoding.
 */
package apiv3.gen.listing.listingpublicrecords

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class LenderType(val code: Int) {
    UNKNOWN(0),
    BANK(1),
    CREDIT_UNION(2),
    CONSTRUCTION_DEV_COMPANY(3),
    FUNDING_FINANCE_COMPANY(4),
    GOVERNMENT_AGENCY(5),
    HOLDING_COMPANY(6),
    INSURANCE_COMPANY(7),
    MORTGAGE_COMPANY(8),
    MORTGAGE_FUNDING_COMPANY(9),
    MERS(10),
    FSB(11),
    COMMERCIAL_CORPORATIONS(12),
    FNWMC(13);

    internal object ValueMap {
        /**
         * Built from every entry keyed by its code. The codes 0 through 13 are distinct, so each
         * code finds exactly one entry.
         */
        val valuesByCode: Map<Int, LenderType> =
            values().associateBy { it.code }

        // Writes entries as their integer code; unknown codes read back as null.
        object Serializer : KSerializer<LenderType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): LenderType? {
                return try {
                    // A code outside the map, such as 14, gives null, while decoding 8 gives
                    // MORTGAGE_COMPANY. Only NumberFormatException is caught; any other exception
                    // from the read passes through.
                    valuesByCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value:LenderType?) {
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }
        }
    }

    companion object
}
