/*
 * Maps message enrichment options to integer codes and back for kotlinx serialization. A lookup
 * map is built once from the constants, so the serializer turns a decoded integer into an option
 * in one step.
 */
package apiv3.gen.contactssms.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class MessageEnrichOptions(val value: Int) {

    READ_FLAG(0), 
    CONVERSATION(1);

    companion object

    internal object ValueLookup {
        /**
         * Keyed by each constant's code, so 1 maps to CONVERSATION; if two constants shared a
         * code, associateBy would keep the last one.
         */
        val valuesByCode = MessageEnrichOptions.values().associateBy { it.value }

        // Encodes the option as its integer code; unknown codes decode to null
        object IntSerializer: KSerializer<MessageEnrichOptions?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            override fun deserialize(decoder: Decoder): MessageEnrichOptions? {
                return try {
                    val code = decoder.decodeInt()
                    // A code with no constant, such as 5, yields null instead of an error.
                    valuesByCode[code]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            fun writeValue(encoder: Encoder, value: MessageEnrichOptions?) {
                if (value != null) {
                    encoder.encodeInt(value.value)
                }
            }

            override fun serialize(encoder: Encoder, value: MessageEnrichOptions?) {
                writeValue(encoder, value)
            }
        }
    }
}
