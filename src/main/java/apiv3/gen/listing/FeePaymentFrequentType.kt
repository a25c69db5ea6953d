/*
 * Lists how often a fee is paid, with each frequency tied to a fixed integer code, and converts
 * between constant and code for kotlinx.serialization. ValueSerializer encodes the constant's code
 * and decodes through the map that ValueLookup fills once from all constants.
 */
package apiv3.gen.listing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class FeePaymentFrequentType(public val `value`: Int) {
    MONTHLY(0),
    QUARTERLY(1),
    SEMI_ANNUALLY(2),
    ANNUALLY(3),
    ONE_TIME(4),
    /**
     * Codes are fixed per constant, so reordering declarations does not change what is written;
     * SEMI_MONTHLY stays 5.
     */
    SEMI_MONTHLY(5);

    public companion object

    public object ValueLookup {
        public val valueMap: Map<Int, FeePaymentFrequentType>

        init {
            val values = enumValues<FeePaymentFrequentType>()
            valueMap = values.associateBy { it.value }
        }

        public object ValueSerializer : KSerializer<FeePaymentFrequentType?> {
            public override val descriptor: SerialDescriptor =
                    PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            public override fun serialize(encoder: Encoder, `value`: FeePaymentFrequentType?) {
                if (value != null) encoder.encodeInt(value.value)
            }

            public override fun deserialize(decoder: Decoder): FeePaymentFrequentType? =
                    try {
                        // Decoding 2 yields SEMI_ANNUALLY, while a code such as 6 yields null.
                        valueMap[decoder.decodeInt()]
                    } catch(e: NumberFormatException) {
                        null
                    }
        }
    }
}
