/*
 * Lists the listing statuses a consumer can filter favorites by, each with a fixed integer code,
 * and supplies a serializer that reads and writes those codes. ValueLookup.byValue maps codes to
 * entries for decoding.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ConsumerFavoriteListingsStatusFilter(val value: Int) {
    ACTIVE(0),
    COMING_SOON(1),
    PENDING(2),
    OFF_MARKET(3),
    EXPIRED(4),
    SOLD(5);
    companion object {
    }
    object ValueLookup {
        /**
         * Keyed by code, and associateBy keeps the last entry for a repeated code, so codes 0 to 5
         * must stay distinct.
         */
        val byValue = values().associateBy(ConsumerFavoriteListingsStatusFilter::value)
        object CodeSerializer : KSerializer<ConsumerFavoriteListingsStatusFilter?> {
            override val descriptor: SerialDescriptor =
                PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            override fun deserialize(decoder: Decoder): ConsumerFavoriteListingsStatusFilter? {
                var filter: ConsumerFavoriteListingsStatusFilter? = null
                try {
                    val l = decoder.decodeInt()
                    // An unmatched code, such as 6, gives null, and a NumberFormatException from
                    // the decoder also ends with null.
                    filter = byValue[l]
                } catch (e: NumberFormatException) {
                    // do nothing, filter will just be null
                }
                return filter
            }
            override fun serialize(encoder: Encoder, value: ConsumerFavoriteListingsStatusFilter?) {
                if (value != null) encoder.encodeInt(value.value)
            }
        }
    }
}
