/*
 * Names the customized formatters by fixed integer codes. Lookup maps each code back to its
 * constant once, and its Serializer reads through that map and writes the code field, so the
 * constant travels as an integer.
 */
package apiv3.gen.bi.dashboard.data.valueformats

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CustomizedFormatter(
    val code: Int
)  {
    MINUTE_SECOND_TIME_FORMATTER(0),
    DETAIL_LINK_FORMATTER(1),
    ;

    companion object

    object Lookup {
        /**
         * associateBy keeps the last constant when a code repeats, so the codes must stay unique.
         */
        val byCode = values().associateBy { it.code }

        /** Writes and reads the constant as its integer code. */
        object Serializer : KSerializer<CustomizedFormatter?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): CustomizedFormatter? {
                return try {
                    // An unknown code such as 5 maps to null rather than failing.
                    Lookup.byCode[decoder.decodeInt()]
                } catch (_: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: CustomizedFormatter?) {
                if (value != null) encoder.encodeInt(value.code)
            }
        }
    }
}
