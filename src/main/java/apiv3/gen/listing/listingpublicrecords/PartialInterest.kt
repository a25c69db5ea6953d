/*
 * Assigns each partial interest category a fixed integer code and converts between entries and
 * codes in kotlinx serialization. ValueMap holds a code-to-entry table built once for decoding,
 * and its Serializer encodes each entry as its code.
 */
package apiv3.gen.listing.listingpublicrecords

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class PartialInterest(val code: Int) {
    FULL_INTEREST_SALE_OR_UNKNOWN_OR_NA(0),
    MULT_OWNERSHIP_INTEREST_SALE(1),
    PORTIONAL_INTEREST_SALE(2),
    PARTIAL_INTEREST_SALE(3);

    internal object ValueMap {
        /**
         * Each of the codes 0 to 3 appears once, so every key maps to a single entry.
         */
        val valuesByCode: Map<Int, PartialInterest> =
            values().associateBy { it.code }

        // Writes entries as their integer code; unknown codes read back as null.
        object Serializer : KSerializer<PartialInterest?> {
            /**
             * Declared as a primitive INT so formats expect the integer written by encodeInt.
             */
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): PartialInterest? {
                return try {
                    // Code 1 decodes to MULT_OWNERSHIP_INTEREST_SALE; a code such as -1 or 4 has
                    // no entry and decodes to null.
                    valuesByCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value:PartialInterest?) {
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }
        }
    }

    companion object
}
