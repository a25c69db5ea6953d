/*
 * Defines the two profile kinds, each tied to a fixed integer code, and a lookup that turns a code
 * back into its constant. The nested serializer uses that lookup, so a profile type is carried as
 * its number rather than its name.
 */
package apiv3.gen.people.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class PublicProfileType(val code: Int) {
    INDIVIDUAL(0),
    TEAM(1);
    
    
    object Lookup {
        /**
         * Built once from values(). The codes are distinct, so each code keys exactly one
         * constant; for example 1 maps to TEAM.
         */
        val codeToType: Map<Int, PublicProfileType> = PublicProfileType.values().associateBy{ it.code }
        
        // Values are written and read as their integer codes
        object Serializer : KSerializer<PublicProfileType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
        
            override fun deserialize(decoder: Decoder): PublicProfileType? {
                // A code with no constant, such as 2, finds no map entry and decodes to null
                // instead of failing. A NumberFormatException from the decoder also yields null.
                return try {
                    val code = decoder.decodeInt()
                    codeToType[code]
                } catch (e: NumberFormatException) {
                    null
                }
            }
        
            fun encodeValue(encoder: Encoder, type: PublicProfileType?) {
                if (type != null) encoder.encodeInt(type.code)
            }
            
            override fun serialize(encoder: Encoder, value: PublicProfileType?) {
                return encodeValue(encoder, value)
            }
        }
    }
    
    companion object
}
