/*
 * Names the two kinds of conversation participant, agent and contact, each stored as an integer
 * code, with a serializer that converts between the code and the constant.
 */
package apiv3.gen.contactssms.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ParticipantType(val value: Int) {

    AGENT(0), 
    CONTACT(1);

    companion object

    internal object ValueLookup {
        /**
         * Code-to-constant map: 0 gives AGENT and 1 gives CONTACT.
         */
        val valuesByCode = ParticipantType.values().associateBy { it.value }

        // Encodes the type as its integer code; unknown codes decode to null
        object IntSerializer: KSerializer<ParticipantType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            override fun deserialize(decoder: Decoder): ParticipantType? {
                return try {
                    val code = decoder.decodeInt()
                    // Any other code, such as 2, yields null rather than throwing, and the catch
                    // likewise turns a NumberFormatException into null.
                    valuesByCode[code]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            fun writeValue(encoder: Encoder, value: ParticipantType?) {
                if (value != null) {
                    // Writes the constant's code, so CONTACT is written as 1.
                    encoder.encodeInt(value.value)
                }
            }

            override fun serialize(encoder: Encoder, value: ParticipantType?) {
                writeValue(encoder, value)
            }
        }
    }
}
