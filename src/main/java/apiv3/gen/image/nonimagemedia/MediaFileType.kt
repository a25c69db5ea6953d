/*
 * Associates media file formats with integer codes and converts them during kotlinx serialization,
 * where CodeLookup indexes the codes and its Serializer uses that index in both directions.
 */
package apiv3.gen.image.nonimagemedia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class MediaFileType(val code: Int) {
    PDF(0) , PNG(1) , TEXT(2); 

    companion object
						
    object CodeLookup {
        /**
         * Three entries keyed 0 to 2; for example, 1 maps to PNG. The map is private, so lookups
         * only happen inside Serializer.
         */
        private val byCode: Map<Int, MediaFileType> = MediaFileType.values().associateBy { it.code }

                
        // Encodes the enum as its integer code; unknown codes decode to null
        object Serializer : KSerializer<MediaFileType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            					
            override fun deserialize(decoder: Decoder): MediaFileType? {
                try {
                    val code = decoder.decodeInt()
                    return byCode[code]
                }
                catch (ex: NumberFormatException) {
                    return null
                }
            }

                        
            override fun serialize(encoder: Encoder, value: MediaFileType?) {
                if (value != null) {
                    // A null value skips this branch and leaves the encoder untouched, so nothing
                    // is emitted for it.
                    encoder.encodeInt(value.code)
                }
            }
        }
    }		
}
