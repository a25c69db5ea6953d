/*
 * Defines the six listing statuses that client comment listings can be filtered by, each tied to a
 * fixed integer code. A shared code map lets the nested serializer turn codes into constants and
 * back. Encoding and decoding both go through the integer code, never the constant name.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class ClientCommentListingsStatusFilter(public val code: Int) {
    ACTIVE(0),
    COMING_SOON(1),
    PENDING(2),
    OFF_MARKET(3),
    EXPIRED(4),
    SOLD(5);

    public companion object

    public object CodeLookup {
        /**
         * The map is filled from every declared constant, so codes 0 through 5 each map to exactly
         * one status. A duplicated code would silently drop the earlier constant.
         */
        public val codeMap: Map<Int, ClientCommentListingsStatusFilter> =
            ClientCommentListingsStatusFilter.values().associateBy { it.code }


        public object CodeSerializer : KSerializer<ClientCommentListingsStatusFilter?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): ClientCommentListingsStatusFilter? {
                var value: ClientCommentListingsStatusFilter? = null
                try {
                    // An integer outside 0..5, such as 9, finds no entry and decodes to null.
                    value = codeMap[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    // a malformed code decodes to null
                }
                return value
            }

            override fun serialize(encoder: Encoder, value: ClientCommentListingsStatusFilter?) {
                // Emits only the code, for example 5 for SOLD. When the value is null, nothing is
                // encoded.
                value?.also { encoder.encodeInt(value.code) }
            }
        }
    }
}
