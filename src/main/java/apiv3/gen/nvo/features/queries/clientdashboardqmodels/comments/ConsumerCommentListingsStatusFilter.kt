/*
 * Maps each listing status filter to a fixed integer code and converts between the two during
 * serialization. CodeLookup.byCode indexes the constants by code, and FilterSerializer writes a
 * constant as its code and reads an integer back through byCode. Both directions therefore go
 * through the same code field.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ConsumerCommentListingsStatusFilter (val code: Int) {
    ACTIVE(0),
    COMING_SOON(1),
    PENDING(2),
    OFF_MARKET(3),
    EXPIRED(4),
    SOLD(5);

    companion object

    object CodeLookup {
        /**
         * Built once from values(). The codes are distinct, so each key maps to exactly one
         * constant: for example, byCode[3] is OFF_MARKET and byCode[9] is null.
         */
        val byCode = ConsumerCommentListingsStatusFilter.values().associateBy(ConsumerCommentListingsStatusFilter::code)

        object FilterSerializer : KSerializer<ConsumerCommentListingsStatusFilter?> {

            // Unknown codes decode to null
            override fun deserialize(decoder: Decoder) : ConsumerCommentListingsStatusFilter? {
                return try {
                    val code = decoder.decodeInt()
                    ConsumerCommentListingsStatusFilter.CodeLookup.byCode[code]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            fun encodeValue(encoder: Encoder, value: ConsumerCommentListingsStatusFilter?) {
                // When value is null, no encoder call is made, so nothing is written for it.
                value?.let { encoder.encodeInt(it.code) }
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            override fun serialize(encoder: Encoder, value: ConsumerCommentListingsStatusFilter?) {
                encodeValue(encoder, value)
            }

        }
    }
}
