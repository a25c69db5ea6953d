/*
 * Maps calendar kinds to integer codes and converts them during kotlinx serialization, with
 * CodeLookup indexing the codes once for its nested Serializer.
 */
package apiv3.gen.image.nonimagemedia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CalendarType(val code: Int) {
    GOOGLE(0) , OTHERS(1); 

    companion object
						
    object CodeLookup {
        /**
         * Private to CodeLookup, so only Serializer reads it; with codes 0 and 1, any other
         * integer has no entry.
         */
        private val byCode: Map<Int, CalendarType> = CalendarType.values().associateBy { it.code }

                
        // Encodes the enum as its integer code; unknown codes decode to null
        object Serializer : KSerializer<CalendarType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            					
            override fun deserialize(decoder: Decoder): CalendarType? {
                try {
                    val code = decoder.decodeInt()
                    return byCode[code]
                }
                catch (ex: NumberFormatException) {
                    // Only a NumberFormatException thrown by decodeInt is turned into null; any
                    // other decoder exception still propagates.
                    return null
                }
            }

                        
            override fun serialize(encoder: Encoder, value: CalendarType?) {
                // A null value triggers no encoder call at all.
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }
        }
    }		
}
