/*
 * Ties each enrich option to an Int code and uses that code on the wire for kotlinx serialization.
 * OptionLookup builds a code-to-constant table once, and its Serializer writes the code when
 * encoding and looks it up in that table when decoding.
 */
package apiv3.gen.permissions.collaboration.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CollaborationEnrichOption constructor(val value: Int) {
    
    PEOPLE(0);
    

    companion object


    /**
     * For serialization with kotlinx
     */
    
    object OptionLookup {
        
        /**
         * Built once from values(). If two constants shared a value, the map would keep only the
         * last one. With PEOPLE alone, the map is {0: PEOPLE}.
         */
        val valueMap = values().associateBy { it.value }
    
        object Serializer : KSerializer<CollaborationEnrichOption?> {
            /**
             * Declared as an INT primitive, so formats emit a number rather than text.
             */
            override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)
        
            override fun serialize(encoder: Encoder, value: CollaborationEnrichOption?) {
                encodeValue(encoder, value)
            }
        
            override fun deserialize(decoder: Decoder): CollaborationEnrichOption? {
                return decodeValue(decoder)
            }
        
            fun encodeValue(encoder: Encoder, value: CollaborationEnrichOption?) {
                // A null value leaves the encoder untouched and writes nothing.
                value?.let { encoder.encodeInt(it.value) }
            }
    
            fun decodeValue(decoder: Decoder): CollaborationEnrichOption? {
                return try {
                    val i = decoder.decodeInt()
                    // An unknown code, such as 5, yields null rather than throwing.
                    valueMap[i]
                    
                } catch (e: NumberFormatException) {
                    null
                }
            }
        }
    }
}
