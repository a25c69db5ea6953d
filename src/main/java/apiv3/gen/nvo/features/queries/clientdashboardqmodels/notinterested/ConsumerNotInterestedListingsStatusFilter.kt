/*
 * Gives each listing status filter a fixed integer code, and these constants fill the status set
 * of ConsumerNotInterestedListingsFilter; CodeLookup holds a code-to-constant map that its
 * Serializer uses to read codes back, and it writes each constant as its code.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ConsumerNotInterestedListingsStatusFilter.CodeLookup.Serializer::class)
public enum class ConsumerNotInterestedListingsStatusFilter(public val code: kotlin.Int) {
    ACTIVE(0),
    COMING_SOON(1),
    PENDING(2),
    OFF_MARKET(3),
    EXPIRED(4),
    SOLD(5);

    public companion object
    internal object CodeLookup{
        /**
         * Keyed by code, so any code from 0 to 5 finds its constant with one map lookup.
         */
        val codeMap = ConsumerNotInterestedListingsStatusFilter.values().associateBy(ConsumerNotInterestedListingsStatusFilter::code)
        object Serializer : KSerializer<ConsumerNotInterestedListingsStatusFilter?> {
            override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)
            // Unknown codes decode to null instead of failing
            override fun deserialize(decoder: Decoder): ConsumerNotInterestedListingsStatusFilter? {
                var filter: ConsumerNotInterestedListingsStatusFilter? = null
                try {
                    // Code 4 returns EXPIRED, while code 9 has no key and yields null, which the
                    // filter's status set can hold because its elements are nullable.
                    filter = codeMap[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                }
                return filter
            }
            override fun serialize(encoder: Encoder, value: ConsumerNotInterestedListingsStatusFilter?) {
                // When value is null, nothing is encoded.
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }
        }
    }
}
