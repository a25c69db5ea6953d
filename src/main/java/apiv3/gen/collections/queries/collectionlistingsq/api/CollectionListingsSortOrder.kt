/*
 * Sort orders for collection listings, each paired with a fixed integer code; Lookup's codeMap and
 * CodeSerializer turn ints read from a decoder into constants and write constants back as their
 * codes.
 */
package apiv3.gen.collections.queries.collectionlistingsq.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CollectionListingsSortOrder(val value: Int) {
    ADD_TIME_UP(0),
    ADD_TIME_DOWN(1),
    UPDATE_TIME_UP(2),
    UPDATE_TIME_DOWN(3),
    LAST_COMMENT_TIME_UP(4),
    LAST_COMMENT_TIME_DOWN(5),
    TOTAL_COMMENTS_UP(6),
    TOTAL_COMMENTS_DOWN(7),
    TOTAL_UNREAD_COMMENTS_UP(8),
    TOTAL_UNREAD_COMMENTS_DOWN(9),
    ;

    companion object

    // Maps the numeric wire codes to constants and (de)serializes them as ints.
    object Lookup {
        /**
         * Keyed by value, not by ordinal; the codes 0 to 9 match declaration order, and any other
         * int, such as 10, finds no entry.
         */
        val codeMap: Map<Int, CollectionListingsSortOrder> = values().associateBy { it.value }

        object CodeSerializer : KSerializer<CollectionListingsSortOrder?> {
            override fun deserialize(decoder: Decoder): CollectionListingsSortOrder? {
                return try {
                    // Only NumberFormatException is caught, so other exceptions from the decoder
                    // propagate to the caller.
                    val ordinal = decoder.decodeInt()
                    // An unknown code yields null instead of failing decoding.
                    codeMap[ordinal]
                } catch (nf: NumberFormatException) {
                    null
                }
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            fun writeValue(encoder: Encoder, status: CollectionListingsSortOrder?) {
                // A null order makes no encoder call at all.
                if (status != null) {
                    encoder.encodeInt(status.value)
                }
            }

            override fun serialize(encoder: Encoder, value: CollectionListingsSortOrder?) {
                writeValue(encoder, value)
            }
        }
    }
}
