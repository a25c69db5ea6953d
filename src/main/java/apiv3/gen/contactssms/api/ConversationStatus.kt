/*
 * Maps a conversation's active or archived state to the integer codes 0 and 1 for serialization.
 * Decoding reads an int, looks it up in a map built from all constants, and yields null for a code
 * such as 5 that no constant has.
 */
package apiv3.gen.contactssms.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ConversationStatus.Lookup.ValueSerializer::class)
enum class ConversationStatus(val value: Int) {

    ACTIVE(0),

    ARCHIVED(1);

    companion object

    internal object Lookup {
        val valueMap: Map<Int, ConversationStatus> =
            values().associateBy(ConversationStatus::value)

        // Encodes the status as its numeric value; unknown values decode to null.
        internal object ValueSerializer: KSerializer<ConversationStatus?> {
            override val descriptor: SerialDescriptor =
                PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): ConversationStatus? = try {
                Lookup.valueMap[decoder.decodeInt()]
            } catch (e: NumberFormatException) {
                // Only a NumberFormatException is turned into null here; any other decoder failure
                // propagates to the caller.
                null
            }

            override fun serialize(encoder: Encoder, value: ConversationStatus?) {
                // A null status writes nothing to the encoder.
                if (value != null) encoder.encodeInt(value.value)
            }
        }
    }
}
