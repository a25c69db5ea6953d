/*
 * Gives each team role a fixed integer code and converts roles to and from that code during
 * serialization, using a lookup map built once from all enum values.
 */
package apiv3.gen.soup.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
enum class TeamRole(val code: Int) {
    AGENT(0),
    PRINCIPAL(1),
    UNLICENSED_MEMBER(2),
    REFERRAL_DIRECTOR(3),
    TEAM_ACCOUNT(4);

    companion object

    /**
     * Lookup of roles by their numeric code.
     */
    object CodeLookup {

        /**
         * Keyed by code through associateBy, so codes must stay unique; if two roles shared a
         * code, only the last one would remain in the map.
         */
        val codeMap: Map<Int, TeamRole> = values().associateBy(TeamRole::code)

        /**
         * Serializes a role as its numeric code.
         */
        object Serializer : KSerializer<TeamRole?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            // Reads an int and looks it up in codeMap, so an unknown code such as 7 yields null
            // rather than an error.
            override fun deserialize(decoder: Decoder): TeamRole? =
                try {
                    val code = decoder.decodeInt()
                    codeMap[code]
                } catch (e: NumberFormatException) {
                    null
                }

            // Writes only the integer code, so REFERRAL_DIRECTOR is encoded as 3.
            override fun serialize(encoder: Encoder, value: TeamRole?) {
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }
        }
    }
}
