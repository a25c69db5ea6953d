/*
 * Defines the team roles, each tied to a fixed integer code, and a lookup that turns a code back
 * into its role. The nested serializer reads and writes roles through that lookup, so a role is
 * carried as its number and unknown numbers become null.
 */
package apiv3.gen.people.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The codes run from 0 to 8 in declaration order and are the values carried in encoded data, so
 * renumbering a constant changes how already encoded roles decode.
 */
enum class TeamRole(val code: Int) {
    LEADER(0),
    ADVANCED(1),
    STANDARD(2),
    CUSTOM(3),
    PRINCIPAL(4),
    AGENT(5),
    UNLICENSED_MEMBER(6),
    REFERRAL_DIRECTOR(7),
    TEAM_ACCOUNT(8);
    
    
    object Lookup {
        /**
         * Built once from values(). Each code keys one role; for example 6 maps to
         * UNLICENSED_MEMBER.
         */
        val codeToRole: Map<Int, TeamRole> = TeamRole.values().associateBy{ it.code }
        
        // Values are written and read as their integer codes
        object Serializer : KSerializer<TeamRole?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
        
            override fun deserialize(decoder: Decoder): TeamRole? {
                // A code of 9 or any negative number has no entry and comes back as null. A
                // NumberFormatException raised while decoding also gives null.
                return try {
                    val code = decoder.decodeInt()
                    codeToRole[code]
                } catch (e: NumberFormatException) {
                    null
                }
            }
        
            fun encodeValue(encoder: Encoder, role: TeamRole?) {
                if (role != null) encoder.encodeInt(role.code)
            }
            
            override fun serialize(encoder: Encoder, value: TeamRole?) {
                return encodeValue(encoder, value)
            }
        }
    }
    
    companion object
}
