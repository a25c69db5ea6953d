/*
 * Lists the ways a deletion can originate, each with an integer code, and converts them to and
 * from that code during kotlinx serialization through CodeLookup's Serializer.
 */
package apiv3.gen.image.nonimagemedia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class DeletionType(val code: Int) {
    LISTING_EDITOR(0) , ZERO_CLICK_REPLACEMENT(1); 

    companion object
						
    object CodeLookup {
        /**
         * Indexes the constants by code once, when CodeLookup initializes. Decoding 0 gives
         * LISTING_EDITOR, 1 gives ZERO_CLICK_REPLACEMENT, and 2 finds nothing.
         */
        private val byCode: Map<Int, DeletionType> = DeletionType.values().associateBy { it.code }

                
        // Encodes the enum as its integer code; unknown codes decode to null
        object Serializer : KSerializer<DeletionType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            					
            override fun deserialize(decoder: Decoder): DeletionType? {
                // Reads the raw integer first, and the map lookup decides the constant. A
                // NumberFormatException from decodeInt also becomes null instead of propagating.
                try {
                    val code = decoder.decodeInt()
                    return byCode[code]
                }
                catch (ex: NumberFormatException) {
                    return null
                }
            }

                        
            override fun serialize(encoder: Encoder, value: DeletionType?) {
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }
        }
    }		
}
