/*
 * Maps room categories to fixed integer codes and converts them to and from those codes during
 * kotlinx serialization. The enum supplies the codes, CodeLookup indexes them once, and its
 * Serializer reads and writes through that index.
 */
package apiv3.gen.image.ai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class RoomType(val code: Int) {
    UNKNOWN(0) , INTERIOR(1) , BATHROOM(2) , BEDROOM(3) , DININGROOM(4) , KITCHEN(5) , LIVINGROOM(6) , EXTERIOR(7); 

    companion object
						
    object CodeLookup {
        /**
         * Built once from all the constants. Each code here is distinct, so every code from 0
         * through 7 maps back to exactly one constant.
         */
        private val byCode: Map<Int, RoomType> = RoomType.values().associateBy { it.code }

                
        // Encodes the enum as its integer code; unknown codes decode to null
        object Serializer : KSerializer<RoomType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            					
            override fun deserialize(decoder: Decoder): RoomType? {
                try {
                    val code = decoder.decodeInt()
                    // A code outside the map, such as 9, yields null rather than an error.
                    return byCode[code]
                }
                catch (ex: NumberFormatException) {
                    return null
                }
            }

                        
            override fun serialize(encoder: Encoder, value: RoomType?) {
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }
        }
    }		
}
