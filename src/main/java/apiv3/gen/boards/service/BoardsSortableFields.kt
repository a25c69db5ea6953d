/*
 * Gives each field that boards can be sorted by a fixed integer code, and provides a nested
 * serializer that writes that code and reads it back. The lookup map inside the nested object
 * serves the decoding side, while encoding reads the constant's code directly.
 */
package apiv3.gen.boards.service

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class BoardsSortableFields(val `value`:Int) {
  ID(0),
  NAME(1),
  NUM_LISTINGS_IN_REVIEW_STAGE(2),
  LISTING_ADDED_AT(3),
  OWNER(4),
  CREATED_AT(5),
  UPDATED_AT(6),
  LAST_COMMENTED(7),
  NUM_COMMENTS(8),
  NUM_LISTINGS_IN_COLLECTION_INTERESTED_STAGE(9);

    companion object
    object BoardsSortableFieldsLookup {
        /**
         * Built once from all ten constants, for example 9 maps to
         * NUM_LISTINGS_IN_COLLECTION_INTERESTED_STAGE.
         */
        val byValue = BoardsSortableFields.values().associateBy { it.value }
        object BoardsSortableFieldsValueSerializer : KSerializer<BoardsSortableFields?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): BoardsSortableFields? = try {
                val index = decoder.decodeInt()
                // A code outside 0 to 9, such as 10, finds no entry and returns null.
                byValue[index]
            }catch(ex:NumberFormatException){
                null
            }
        
            fun encodeValue(
                encoder : Encoder,
                value: BoardsSortableFields?
            ) {
                // A null value produces no output, so there is nothing for deserialize to read
                // back.
                if (value != null) {
                    encoder.encodeInt(value.`value`)
                }
            }

            override fun serialize(encoder: Encoder, value: BoardsSortableFields?) {
                encodeValue(encoder,value)
            }
        }
    }
}
