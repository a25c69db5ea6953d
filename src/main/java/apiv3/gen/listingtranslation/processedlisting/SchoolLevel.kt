/*
 * Defines school levels with fixed integer codes, plus a serializer that writes a level as its
 * code and reads a code back into a level. Decoding looks codes up in a map built once from the
 * enum's constants.
 */
package apiv3.gen.listingtranslation.processedlisting

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class SchoolLevel(val value: Int) {
    ELEMENTARY(0),
    MIDDLE(1),
    HIGH(2);

    companion object

    object Lookup {
        /**
         * Built from every constant, keyed by its code; for example, 2 maps to HIGH.
         */
        val byValue: Map<Int, SchoolLevel> = values().associateBy { it.value }

        object ValueSerializer : KSerializer<SchoolLevel?> {

            override val descriptor: SerialDescriptor
                    get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun serialize(encoder: Encoder, value: SchoolLevel?) {
                // null values are skipped entirely
                if (value != null) {
                    // For example, MIDDLE is written as 1.
                    encoder.encodeInt(value.value)
                }
            }

            override fun deserialize(decoder: Decoder): SchoolLevel? {
                var code: Int?
                var result: SchoolLevel? = null
                try {
                    code = decoder.decodeInt()
                    // A code with no matching constant, such as 7, leaves result null instead of
                    // throwing.
                    result = byValue[code]
                } catch (e: NumberFormatException) {
                    // unparseable values decode as null
                }
                return result
            }
        }


    }
}
