/*
 * Defines a brief's kind, each kind tied to an integer code. Its serializer encodes that code
 * instead of the enum name and decodes it by lookup in a table built from the entries.
 */
package apiv3.gen.brief.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class BriefType(val value: Int){
    OBJECT(0),
    APP(1),
    MOCK(2)
    ;
    companion object
    object CodeLookup {
        /**
         * Keyed by each entry's value, so 1 resolves to APP; the codes are distinct, so each entry
         * keeps its own key.
         */
        val valuesByCode:Map<Int, BriefType> = values().associateBy{it.value}
        object Serializer : KSerializer<BriefType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): BriefType? {
                return try {
                    val l = decoder.decodeInt()
                    // A code with no entry, such as 5, gives null rather than an error.
                    return valuesByCode[l]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: BriefType?) {
                if (value != null) {
                    encoder.encodeInt(value.value)
                }
            }
        }
    }
}
