/*
 * Defines favorites sort orders, each with a fixed int code that kotlinx.serialization writes in
 * place of the name. ValueLookup maps codes to constants once; ValueSerializer encodes an order's
 * code and decodes a code back through that map.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serialized as its int value.
 */
enum class ClientFavoriteListingsSortOrder(val value: Int) {
    /**
     * Renumbering changes what stored codes decode to.
     */
    FAVORITE_TIME_ASC(0),
    FAVORITE_TIME_DESC(1),
    LAST_COMMENT_TIME_ASC(2),
    LAST_COMMENT_TIME_DESC(3),
    TOTAL_UNREAD_COMMENTS_ASC(4),
    TOTAL_UNREAD_COMMENTS_DESC(5);

    companion object

    internal object ValueLookup {
        val valueMap = values().associateBy { it.value }

        internal object ValueSerializer : KSerializer<ClientFavoriteListingsSortOrder?> {
            override val descriptor: SerialDescriptor =
                PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun serialize(encoder: Encoder, value: ClientFavoriteListingsSortOrder?) {
                // A null order writes nothing.
                if (value != null) {
                    encoder.encodeInt(value.value)
                }
            }

            /**
             * Codes with no constant, such as 6, decode to null, as does a NumberFormatException
             * from the decoder.
             */
            override fun deserialize(decoder: Decoder) = try {
                valueMap[decoder.decodeInt()]
            } catch (ignore: NumberFormatException) {
                null
            }
        }
    }
}
