/*
 * Maps each board-listing sort order to a fixed integer code and converts between the two through
 * a nested serializer. Decoding looks codes up in a map built from the constants, and encoding
 * writes a constant's own code, so both directions need distinct codes.
 */
package apiv3.gen.boards.service

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class BoardListingsSortBy(val `value`:Int) {
  ADDED_AT(0),
  UPDATED_AT(1),
  LAST_COMMENTED(2),
  NUM_COMMENTS(3),
  NUM_COMMENTS_UNREAD(4);

    companion object
    object BoardListingsSortByLookup {
        /**
         * Keyed by code, for example 2 maps to LAST_COMMENTED; if two constants shared a code,
         * only the later one would be kept.
         */
        val byValue = BoardListingsSortBy.values().associateBy { it.value }
        object BoardListingsSortByValueSerializer : KSerializer<BoardListingsSortBy?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            /**
             * A code with no constant, such as 7, yields null from the map lookup instead of
             * throwing; a NumberFormatException during decoding also becomes null.
             */
            override fun deserialize(decoder: Decoder): BoardListingsSortBy? = try {
                val index = decoder.decodeInt()
                byValue[index]
            }catch(ex:NumberFormatException){
                null
            }
        
            fun encodeValue(
                encoder : Encoder,
                value: BoardListingsSortBy?
            ) {
                // A null value writes nothing to the encoder.
                if (value != null) {
                    encoder.encodeInt(value.`value`)
                }
            }

            override fun serialize(encoder: Encoder, value: BoardListingsSortBy?) {
                encodeValue(encoder,value)
            }
        }
    }
}
