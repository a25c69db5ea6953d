/*
 * Maps each listing status filter to a fixed integer code and converts it to and from that number
 * during kotlinx serialization. When writing, the serializer emits the code. When reading, it
 * looks the number up in the code-to-value map.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ClientNotInterestedListingsStatusFilter (val code: Int) {
    ACTIVE(0),
    COMING_SOON(1),
    PENDING(2),
    OFF_MARKET(3),
    EXPIRED(4),
    SOLD(5);

    companion object

    internal object CodeLookup {
        /**
         * Built once from the entries keyed by code. The codes 0 to 5 are distinct, so 3 maps to
         * OFF_MARKET and any number outside that range has no entry.
         */
        internal val byCode: Map<Int, ClientNotInterestedListingsStatusFilter> = ClientNotInterestedListingsStatusFilter.values().associateBy { value -> value.code }

        /**
         * Expect other client to always send code as a JSON Number value
         */
        internal object Serializer : kotlinx.serialization.KSerializer<ClientNotInterestedListingsStatusFilter?> {
            override val descriptor = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            override fun serialize(encoder: Encoder, value: ClientNotInterestedListingsStatusFilter?) {
                // A null value writes nothing to the encoder.
                value?.let { encoder.encodeInt(it.code) }

            }
            override fun deserialize(decoder: Decoder): ClientNotInterestedListingsStatusFilter? =
                try {
                    // A NumberFormatException thrown while decoding is caught below and becomes
                    // null.
                    val code = decoder.decodeInt()
                    // An unknown code such as 9 returns null rather than raising an error.
                    ClientNotInterestedListingsStatusFilter.CodeLookup.byCode[code]
                }
                catch (ignored: NumberFormatException) {
                    null
                }
        }
    }
}
