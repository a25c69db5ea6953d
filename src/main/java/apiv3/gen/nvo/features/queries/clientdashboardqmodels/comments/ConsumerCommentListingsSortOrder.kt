/*
 * Enumerates four comment-listing sort orders, each tied to an integer code. It converts them to
 * and from those codes during serialization by looking the codes up in a map built from the enum's
 * values.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ConsumerCommentListingsSortOrder(val value: Int) {
    LAST_COMMENT_TIME_ASC(0), LAST_COMMENT_TIME_DESC(1), TOTAL_UNREAD_COMMENTS_ASC(2), TOTAL_UNREAD_COMMENTS_DESC(3);

    object Lookup {
        @Suppress("UNCHECKED_CAST")
        object ValueSerializer : KSerializer<ConsumerCommentListingsSortOrder?> {
            /**
             * Reads an int and looks it up in valueMap. For example, 3 yields
             * TOTAL_UNREAD_COMMENTS_DESC, while an unmapped code such as 7 yields null, as does a
             * NumberFormatException thrown while decoding.
             */
            override fun deserialize(decoder: Decoder): ConsumerCommentListingsSortOrder? {
                var ret: ConsumerCommentListingsSortOrder? = null
                try {
                    val i = decoder.decodeInt()
                    ret = valueMap[i]
                } catch (_: NumberFormatException) {}
                return ret
            }

            /**
             * A null value writes nothing to the encoder.
             */
            override fun serialize(encoder: Encoder, value: ConsumerCommentListingsSortOrder?) {
                if (value != null) encoder.encodeInt(value.value)
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
        }

        /**
         * Keyed by each constant's value; if two constants shared a code, associateBy would keep
         * only the later one.
         */
        var valueMap = ConsumerCommentListingsSortOrder.values().associateBy { it.value }
    }

    companion object
}
