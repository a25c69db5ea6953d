/*
 * Lists print types, each with an integer code, and converts them to and from that code for
 * kotlinx serialization through a map built from every constant.
 */
package apiv3.gen.collateral.collateralmodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Type of print
 */
enum class PrintType(val value: Int) {

    XPRESSDOCS(0),
    CUSTOM(1);

    companion object

    object ValueLookup {
        /**
         * Keyed by each constant's code, so 0 maps to XPRESSDOCS and 1 maps to CUSTOM.
         */
        internal val valueMap: Map<Int, PrintType> = values().associateBy(PrintType::value)

        object ValueSerializer : KSerializer<PrintType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): PrintType? {
                return try {
                    // An integer with no matching constant, such as 5, decodes to null instead of
                    // failing.
                    valueMap[decoder.decodeInt()]

                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: PrintType?) {
                // A null value writes nothing to the encoder.
                if (value != null)
                    encoder.encodeInt(value.value)
            }
        }
    }
}
