/*
 * Pairs each agent selection mode with an integer code for serialization. CodeLookup.byCode maps
 * codes back to entries. AgentSelectionSerializer decodes an int through that map and encodes a
 * value as its code, or as null when absent.
 */
package apiv3.gen.adcampaign.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class AgentSelection(val code: Int) {
    SINGLE_PRIMARY_AGENT(0),
    SINGLE_NON_PRIMARY_AGENT(1),
    TEAM(2),
    MULTIPLE_AGENTS(3);

    object CodeLookup {
        /**
         * Holds four keys, 0 to 3, one per entry, built from values() on first access.
         */
        val byCode: Map<Int, AgentSelection> = values().associateBy { it.code }

        object AgentSelectionSerializer : KSerializer<AgentSelection?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): AgentSelection? {
                return try {
                    // A code of 4 or higher, or a negative one, has no key, so the result is null
                    // rather than an error.
                    byCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: AgentSelection?) {
                // Null is written as null.
                if (value == null) encoder.encodeNull() else encoder.encodeInt(value.code)
            }
        }
    }

    companion object
}
