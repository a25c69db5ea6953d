/*
 * Gives each collaboration experience flag an Int code, which kotlinx serialization reads and
 * writes in place of the enum name. FlagLookup holds the table from code to constant, and its
 * Serializer encodes a flag as its code and decodes by looking up that table.
 */
package apiv3.gen.permissions.collaboration.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CollaborationExperienceFlag constructor(val value: Int) {
    
    WELCOMED(0);
    

    companion object


    /**
     * For serialization with kotlinx
     */
    
    object FlagLookup {
        
        /**
         * Computed once from values(), so it currently holds only 0 mapped to WELCOMED. A repeated
         * value would keep only the last constant.
         */
        val valueMap = values().associateBy { it.value }
    
        object Serializer : KSerializer<CollaborationExperienceFlag?> {
            /**
             * The INT kind makes formats encode the flag as a number.
             */
            override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)
        
            override fun serialize(encoder: Encoder, value: CollaborationExperienceFlag?) {
                encodeValue(encoder, value)
            }
        
            override fun deserialize(decoder: Decoder): CollaborationExperienceFlag? {
                return decodeValue(decoder)
            }
        
            fun encodeValue(encoder: Encoder, value: CollaborationExperienceFlag?) {
                // Nothing is written for a null flag.
                value?.let { encoder.encodeInt(it.value) }
            }
    
            fun decodeValue(decoder: Decoder): CollaborationExperienceFlag? {
                return try {
                    val i = decoder.decodeInt()
                    // A code missing from the table, for example 3, decodes to null instead of
                    // failing.
                    valueMap[i]
                    
                } catch (e: NumberFormatException) {
                    null
                }
            }
        }
    }
}
