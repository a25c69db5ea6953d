/*
 * Defines six listing status filters, each with a fixed integer code, and converts them to and
 * from that code for kotlinx serialization. Lookup.byCode is built once from the enum values, and
 * the Serializer reads through it.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ClientFavoriteListingsStatusFilter(val code: Int) {
    ACTIVE(0),
    COMING_SOON(1),
    PENDING(2),
    OFF_MARKET(3),
    EXPIRED(4),
    SOLD(5);

    companion object

    object Lookup {
        /**
         * The codes 0 to 5 are all different, so associateBy keeps every constant.
         */
        val byCode = values().associateBy { it.code }

        // Encodes the filter as its integer code; unknown codes decode to null.
        object Serializer : KSerializer<ClientFavoriteListingsStatusFilter?> {
            override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): ClientFavoriteListingsStatusFilter? =
                    try {
                        // A code with no constant, such as 7, is not a key, so the map lookup
                        // gives null rather than throwing. A NumberFormatException from the
                        // decoder also gives null.
                        byCode[decoder.decodeInt()]
                    } catch (e: NumberFormatException) {
                        null
                    }

            override fun serialize(encoder: Encoder, value: ClientFavoriteListingsStatusFilter?) {
                // A null value writes nothing to the encoder.
                if (value != null) encoder.encodeInt(value.code)
            }
        }
    }
}
