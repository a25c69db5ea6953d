/*
 * Defines kinds of value, each with a fixed integer code, plus a serializer that writes a kind as
 * its code and reads a code back through a lookup map.
 */
package apiv3.gen.filterv2.filterconfig

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ValueType(val code: Int) {
    STRING(0),
    INTEGER(1),
    BOOLEAN(2),
    STRINGS(3),
    INTEGERS(4),
    DISPLAY_TEXT(5),
    LONGS(6),
    INTEGER_RANGE(7),
    DATE_RANGE(8),
    HEADER(9);

    object Lookup {
        /**
         * Built from every constant, so code 7 maps to INTEGER_RANGE; a code with no constant,
         * such as 10, is absent from the map.
         */
        val byCode = ValueType.values().associateBy { it.code }
        object Serializer : KSerializer<ValueType? > {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor(
                    "StringDescriptor",
                    PrimitiveKind.STRING
                )

            // Unknown codes decode to null.
            override fun deserialize(decoder: Decoder): ValueType? {
                return try {
                    ValueType.Lookup.byCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    // A NumberFormatException while reading the number also yields null rather
                    // than failing.
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: ValueType?) {
                // A null value writes nothing.
                value?.let { encoder.encodeInt(it.code) }
            }
        }
    }

    companion object
}
