/*
 * Defines the delivery states a message can report, each tied to an integer code used when a
 * message is serialized. Message's status property uses the nested serializer, so the wire carries
 * the number rather than the name.
 */
package apiv3.gen.contactssms.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class MessageStatus(val value: Int) {

    CREATED(0), 
    DELIVERED(1), 
    ERROR(2), 
    SENT(3);

    companion object

    internal object ValueLookup {
        /**
         * Built once, when ValueLookup is first used; 3 maps to SENT and 2 maps to ERROR.
         */
        val valuesByCode = MessageStatus.values().associateBy { it.value }

        // Encodes the status as its integer code; unknown codes decode to null
        object IntSerializer: KSerializer<MessageStatus?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            override fun deserialize(decoder: Decoder): MessageStatus? {
                return try {
                    val code = decoder.decodeInt()
                    // An unknown code such as 4 gives null through the map lookup, and a
                    // NumberFormatException from decodeInt also gives null.
                    valuesByCode[code]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            fun writeValue(encoder: Encoder, value: MessageStatus?) {
                if (value != null) {
                    encoder.encodeInt(value.value)
                }
            }

            override fun serialize(encoder: Encoder, value: MessageStatus?) {
                writeValue(encoder, value)
            }
        }
    }
}
