/*
 * Lists the kinds of board listing updates, each tied to a fixed integer code; a nested serializer
 * reads and writes the type as that code through a lookup built once from all values.
 */
package apiv3.gen.boards.service

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class BoardListingUpdateType(val code: Int) {
    ADDED(0),
    ADDED_BY(1),
    ARCHIVED(2),
    UNARCHIVED(3),
    PRICE_CHANGED(4),
    STATUS_CHANGED(5),
    PRICE_CHANGE_AMOUNT(6),
    ADDED_IN_REVIEW_STAGE(7),
    NEW_MATCH(8);

    object CodeLookup {
        /**
         * Maps each code to its constant; codes must stay unique, or associateBy keeps only the
         * last constant for a repeated code.
         */
        val byCode = values().associateBy(BoardListingUpdateType::code)

        // Reads and writes the type as its numeric code
        object CodeSerializer : KSerializer<BoardListingUpdateType?> {
            override fun deserialize(decoder: Decoder): BoardListingUpdateType? {
                return try {
                    val code = decoder.decodeInt()
                    // A code with no constant, such as 9, yields null rather than an exception.
                    CodeLookup.byCode[code]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor(
                    "StringDescriptor",
                    PrimitiveKind.STRING
                )

            override fun serialize(
                encoder: Encoder,
                value: BoardListingUpdateType?
            ) {
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }
        }
    }

    companion object
}
