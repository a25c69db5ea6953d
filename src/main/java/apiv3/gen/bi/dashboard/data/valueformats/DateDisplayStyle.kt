/*
 * Lists date display granularities from YEAR down to DAY, each with a fixed integer code. Lookup
 * indexes the constants by code, and DateFormat uses its Serializer to convert between a constant
 * and its code.
 */
package apiv3.gen.bi.dashboard.data.valueformats

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class DateDisplayStyle(
    val code: Int
)  {
    YEAR(0),
    MONTH(1),
    WEEK(2),
    DAY(3),
    ;

    companion object

    object Lookup {
        /**
         * Maps 0 to YEAR through 3 to DAY; if a code were repeated, only the last constant with it
         * would be kept.
         */
        val byCode = values().associateBy { it.code }

        /** Writes and reads the constant as its integer code. */
        object Serializer : KSerializer<DateDisplayStyle?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): DateDisplayStyle? {
                return try {
                    // A NumberFormatException from decodeInt also yields null.
                    Lookup.byCode[decoder.decodeInt()]
                } catch (_: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: DateDisplayStyle?) {
                if (value != null) encoder.encodeInt(value.code)
            }
        }
    }
}
