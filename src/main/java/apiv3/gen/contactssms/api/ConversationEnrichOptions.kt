/*
 * Defines conversation enrichment options that serialize as integer codes rather than names,
 * through a nested serializer that maps each option to its value and back using a lookup map built
 * from the enum entries.
 */
package apiv3.gen.contactssms.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ConversationEnrichOptions.ConversationEnrichOptionsLookup.ConversationEnrichOptionsSerializer::class)
enum class ConversationEnrichOptions(val value: Int) {
    CONVERSATION_PARTICIPANTS(0),
    CONTACTS(1),
    UNREAD_COUNTS(2),
    LAST_MESSAGE(3);

    object ConversationEnrichOptionsLookup {
        /**
         * Keyed by each entry's value, so decoding 2 gives UNREAD_COUNTS, while a code with no
         * entry, such as 7, gives null.
         */
        val optionsByValue = values().associateBy(ConversationEnrichOptions::value)

        internal object ConversationEnrichOptionsSerializer : KSerializer<ConversationEnrichOptions?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun serialize(encoder: Encoder, value: ConversationEnrichOptions?) {
                // A null option writes nothing at all.
                if (value != null) encoder.encodeInt(value.value)
            }

            override fun deserialize(decoder: Decoder): ConversationEnrichOptions? {
                return try {
                    // If decoding throws NumberFormatException, the result is null instead of an
                    // error.
                    ConversationEnrichOptionsLookup.optionsByValue[decoder.decodeInt()]
                } catch (nfe: NumberFormatException) {
                    null
                }
            }
        }
    }

    companion object
}
