/*
 * Maps each closing-verification status to a fixed integer code for kotlinx.serialization.
 * ValueLookup builds a code-to-constant map once from every constant. Its ValueSerializer writes a
 * constant's code and reads a code back through that map, so annotated fields travel as integers.
 */
package apiv3.gen.listing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class ClosingVerification(public val `value`: Int) {
    REPORTED_SOLD(0),
    VERIFIED_SOLD_COMPASS(1),
    VERIFIED_SOLD_PUBLICRECORDS(2),
    REPORTED_RENTED(3),
    VERIFIED_RENTED_COMPASS(4),
    RECORDED_CLOSING(5),
    STANDALONE_ASSESSOR(6);

    public companion object

    public object ValueLookup {
        /**
         * Keyed by constructor code, so 5 looks up RECORDED_CLOSING; associateBy keeps the last
         * constant if two constants share a code.
         */
        public val valueMap: Map<Int, ClosingVerification>

        init {
            val values = enumValues<ClosingVerification>()
            valueMap = values.associateBy { it.value }
        }

        public object ValueSerializer : KSerializer<ClosingVerification?> {
            public override val descriptor: SerialDescriptor =
                    PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            public override fun serialize(encoder: Encoder, `value`: ClosingVerification?) {
                if (value != null) encoder.encodeInt(value.value)
            }

            public override fun deserialize(decoder: Decoder): ClosingVerification? =
                    try {
                        // A code that no constant carries, such as 9, yields null instead of
                        // throwing.
                        valueMap[decoder.decodeInt()]
                    } catch(e: NumberFormatException) {
                        null
                    }
        }
    }
}
