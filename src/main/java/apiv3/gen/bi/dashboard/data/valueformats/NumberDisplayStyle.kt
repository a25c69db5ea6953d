/*
 * Enumerates number display styles, plain number or percentage, with fixed integer codes. Lookup
 * holds a code-to-constant map, and its Serializer writes a constant's code and reads a code back
 * through that map, giving null for unmatched input.
 */
package apiv3.gen.bi.dashboard.data.valueformats

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class NumberDisplayStyle(
    val code: Int
)  {
    NUMBER(0),
    PERCENTAGE(1),
    ;

    companion object

    object Lookup {
        /**
         * Maps 0 to NUMBER and 1 to PERCENTAGE; codes must stay unique for the map to hold each
         * constant.
         */
        val byCode = values().associateBy { it.code }

        /** Writes and reads the constant as its integer code. */
        object Serializer : KSerializer<NumberDisplayStyle?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): NumberDisplayStyle? {
                return try {
                    Lookup.byCode[decoder.decodeInt()]
                } catch (_: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: NumberDisplayStyle?) {
                if (value != null) encoder.encodeInt(value.code)
            }
        }
    }
}
