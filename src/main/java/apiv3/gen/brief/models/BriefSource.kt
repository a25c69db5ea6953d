/*
 * Defines where a brief comes from, each source tied to an integer code. Its serializer writes and
 * reads that code, not the enum name, and decoding resolves the code through a table built from
 * the entries.
 */
package apiv3.gen.brief.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class BriefSource(val value: Int){
    LISTING(0),
    INSIGHTS(1),
    CMA(2)
    ;
    companion object
    object CodeLookup {
        /**
         * Keyed by each entry's value, so 2 resolves to CMA; the codes are distinct, so no entry
         * is lost.
         */
        val valuesByCode:Map<Int, BriefSource> = values().associateBy{it.value}
        object Serializer : KSerializer<BriefSource?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): BriefSource? {
                return try {
                    val l = decoder.decodeInt()
                    // A code with no entry, such as 7, gives null rather than an error.
                    return valuesByCode[l]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: BriefSource?) {
                if (value != null) {
                    encoder.encodeInt(value.value)
                }
            }
        }
    }
}
