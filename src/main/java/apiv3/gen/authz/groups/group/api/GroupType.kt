/*
 * Defines three group kinds, each with a fixed integer code, and a serializer that writes and
 * reads those codes instead of the constant names. Decoding resolves a code through a map built
 * once from all enum values.
 */
package apiv3.gen.authz.groups.group.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class GroupType(val value: Int) {
    AGENT_TEAM(0),
    STAFF_TEAM(1),
    STAFF_LOCALITY(2);

    object CodeLookup {
        /**
         * The map is keyed by each constant's code, so 1 maps to STAFF_TEAM, while a code such as
         * 7 has no entry and deserializes to null.
         */
        val BY_CODE = values().associateBy { it.value }

        // Encodes the type as its numeric code; unknown codes decode to null
        object Serializer : KSerializer<GroupType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): GroupType? {
                var type: GroupType? = null
                try {
                    // If decodeInt throws NumberFormatException, it is swallowed and the method
                    // returns null; other exceptions propagate to the caller.
                    var l = decoder.decodeInt()
                    type = BY_CODE[l]
                } catch(nfe: NumberFormatException) {

                }
                return type
            }

            override fun serialize(encoder: Encoder, obj: GroupType?) {
                if (obj != null) {
                    encoder.encodeInt(obj.value)

                }
            }
        }
    }

    companion object
}
