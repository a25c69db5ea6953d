/*
 * Names the kinds of user in a conversation, currently only AGENT with code 0, and serializes each
 * as that integer. Decoding looks the int it reads up in a map built from the constants, so 0
 * gives AGENT and any other code gives null.
 */
package apiv3.gen.contactssms.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ConversationUserType.Lookup.ValueSerializer::class)
enum class ConversationUserType(val value: Int) {

    AGENT(0);

    companion object

    internal object Lookup {
        /**
         * associateBy keeps the last constant for a repeated code, so new constants need distinct
         * values.
         */
        val valueMap: Map<Int, ConversationUserType> =
            values().associateBy(ConversationUserType::value)

        // Encodes the type as its numeric value; unknown values decode to null.
        internal object ValueSerializer: KSerializer<ConversationUserType?> {
            override val descriptor: SerialDescriptor =
                PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): ConversationUserType? = try {
                Lookup.valueMap[decoder.decodeInt()]
            } catch (e: NumberFormatException) {
                null
            }

            override fun serialize(encoder: Encoder, value: ConversationUserType?) {
                if (value != null) encoder.encodeInt(value.value)
            }
        }
    }
}
