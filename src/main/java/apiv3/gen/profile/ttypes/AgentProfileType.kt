/*
 * Defines the two agent profile kinds, each tied to an integer code. A nested serializer writes a
 * type as its code and reads it back by looking the code up in a map built once from the enum
 * values.
 */
package apiv3.gen.profile.ttypes

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The codes 0 and 1 are what goes on the wire, so changing them changes how existing data decodes.
 */
enum class AgentProfileType(val code: Int) {
    INDIVIDUAL(0),
    TEAM(1);

    companion object {
    }

    object Lookup {
        /**
         * Maps each code to its constant, so 0 gives INDIVIDUAL and 1 gives TEAM.
         */
        val byCode = AgentProfileType.values().associateBy { it.code }

        // Reads and writes the type as its integer code; unknown codes decode to null.
        object IntCodeSerializer : KSerializer<AgentProfileType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor(
                    "StringDescriptor",
                    PrimitiveKind.INT
                )

            override fun deserialize(decoder: Decoder): AgentProfileType? {
                var type: AgentProfileType? = null
                try {
                    val l = decoder.decodeInt()
                    type = byCode[l]
                } catch (ignore: NumberFormatException) {

                }
                return type
            }

            /**
             * Only the code is written, so reading it back depends on byCode holding that code.
             */
            override fun serialize(encoder: Encoder, value: AgentProfileType?) {
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }
        }
    }

}
