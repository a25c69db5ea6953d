/*
 * Lists the sort orders for a consumer's favorite listings, each tied to a fixed integer code.
 * ValueLookup indexes the entries by code once. Its CodeSerializer uses that index to turn codes
 * read from input back into entries, and it writes each entry as its code.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ConsumerFavoriteListingsSortOrder(val value: Int) {
    FAVORITE_TIME_ASC(0),
    FAVORITE_TIME_DESC(1),
    LAST_COMMENT_TIME_ASC(2),
    LAST_COMMENT_TIME_DESC(3),
    TOTAL_UNREAD_COMMENTS_ASC(4),
    TOTAL_UNREAD_COMMENTS_DESC(5);

    companion object {
    }


    object ValueLookup {
        /**
         * Built from values(), so codes must stay unique, because associateBy keeps only the last
         * entry for a repeated code.
         */
        val byValue = values().associateBy(ConsumerFavoriteListingsSortOrder::value)
        object CodeSerializer : KSerializer<ConsumerFavoriteListingsSortOrder?> {
            override val descriptor: SerialDescriptor =
                PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            override fun deserialize(decoder: Decoder): ConsumerFavoriteListingsSortOrder? {
                var order: ConsumerFavoriteListingsSortOrder? = null
                try {
                    val l = decoder.decodeInt()
                    // A code with no entry, such as 9, yields null rather than an error.
                    order = byValue[l]
                } catch (e: NumberFormatException) {
                    // do nothing, order will just be null
                }
                return order
            }
            override fun serialize(encoder: Encoder, value: ConsumerFavoriteListingsSortOrder?) {
                if (value != null) encoder.encodeInt(value.value)
            }
        }
    }
}
