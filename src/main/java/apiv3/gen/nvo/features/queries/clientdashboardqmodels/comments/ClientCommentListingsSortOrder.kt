/*
 * Defines the four comment-listing sort orders, each tied to a fixed integer code. It converts
 * between those codes and the constants for kotlinx serialization. CodeLookup builds a
 * code-to-constant map once, and CodeSerializer reads and writes through that map.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class ClientCommentListingsSortOrder(public val code: Int) {
    LAST_COMMENT_TIME_ASC(0),
    LAST_COMMENT_TIME_DESC(1),
    TOTAL_UNREAD_COMMENTS_ASC(2),
    TOTAL_UNREAD_COMMENTS_DESC(3);

    public companion object

    public object CodeLookup {
        /**
         * The map is built from values(), so a new constant is picked up here with no other
         * change. Codes must stay unique, because associateBy keeps only the last constant for a
         * repeated code.
         */
        public val codeMap: Map<Int, ClientCommentListingsSortOrder> =
            ClientCommentListingsSortOrder.values().associateBy { it.code }


        public object CodeSerializer : KSerializer<ClientCommentListingsSortOrder?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): ClientCommentListingsSortOrder? {
                var value: ClientCommentListingsSortOrder? = null
                try {
                    // A code that has no constant, such as 7, yields null rather than an error.
                    value = codeMap[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    // a malformed code decodes to null
                }
                return value
            }

            override fun serialize(encoder: Encoder, value: ClientCommentListingsSortOrder?) {
                // Writes the integer code, for example 3 for TOTAL_UNREAD_COMMENTS_DESC. A null
                // value writes nothing.
                value?.also { encoder.encodeInt(value.code) }
            }
        }
    }
}
