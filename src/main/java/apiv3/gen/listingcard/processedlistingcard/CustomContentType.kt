/*
 * Gives the text and image content kinds integer codes and serializes a nullable CustomContentType
 * as that code, decoding any code without a constant to null.
 */
package apiv3.gen.listingcard.processedlistingcard

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CustomContentType(val code: Int) {

    TEXT(0), IMAGE(1);

    object CustomContentTypeLookup {
        /**
         * Maps 0 to TEXT and 1 to IMAGE, and the lookup in deserialize relies on this map alone.
         */
        val byCode: Map<Int, CustomContentType> = values().associateBy { it.code }
        object CustomContentTypeSerializer: KSerializer<CustomContentType?> {
            override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)
            override fun deserialize(decoder: Decoder): CustomContentType? {
                var type: CustomContentType? = null
                // Only a NumberFormatException is caught, and an unmatched code such as 5 already
                // returns null from the map without an exception.
                try {
                    val code = decoder.decodeInt()
                    type = `byCode`[code]
                } catch (e: NumberFormatException) {
                    type = null
                }
                return type
            }
            override fun serialize(encoder: Encoder, value: CustomContentType?) { serializeValue(encoder, value) }
            /**
             * For IMAGE this writes 1, and for null it makes no encoder call.
             */
            fun serializeValue(encoder: Encoder, type: CustomContentType?) {
                type?.let { encoder.encodeInt(it.code) }
            }
        }
    }

    companion object
}
