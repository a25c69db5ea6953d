/*
 * Defines the two states a conversation participant can be in and converts them to and from
 * integer codes. Deserialization reads an int and looks it up in a map built once from every
 * constant, so 0 gives ACTIVE and a code with no constant gives null.
 */
package apiv3.gen.contactssms.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ConversationParticipantsStatus.Lookup.ValueSerializer::class)
enum class ConversationParticipantsStatus(val value: Int) {

    ACTIVE(0),

    ARCHIVED(1);

    companion object

    internal object Lookup {
        /**
         * Built from values(), so added constants join the lookup without further changes.
         */
        val valueMap: Map<Int, ConversationParticipantsStatus> =
            values().associateBy(ConversationParticipantsStatus::value)

        // Encodes the status as its numeric value; unknown values decode to null.
        internal object ValueSerializer: KSerializer<ConversationParticipantsStatus?> {
            override val descriptor: SerialDescriptor =
                PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): ConversationParticipantsStatus? = try {
                Lookup.valueMap[decoder.decodeInt()]
            } catch (e: NumberFormatException) {
                null
            }

            override fun serialize(encoder: Encoder, value: ConversationParticipantsStatus?) {
                // A null status writes nothing to the encoder.
                if (value != null) encoder.encodeInt(value.value)
            }
        }
    }
}
