/*
 * Lists payment states with integer codes used as their serialized form; Lookup.Serializer maps
 * each constant to its code and back through byValue.
 */
package apiv3.gen.dmscommon.dmsdeal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class DmsPaymentStatus(val value: Int) {
    WAITING_FOR_REVIEW(0),
    UNDER_REVIEW(1),
    PAID_IN_FULL(2),
    SENT_FOR_REVIEW(3),
    NEEDS_REVIEW(4),
    UNDER_REVIEW_BY_FINANCE(5),
    VOID(6),
    REQUIRES_SUBMISSION(7),
    PENDING_COMPLIANCE(8),
    NEEDS_YOUR_REVIEW(9),
    CDA_SENT_TO_ESCROW(10);

    object Lookup {
        /**
         * Reverse index from code to constant, e.g. 10 to CDA_SENT_TO_ESCROW.
         */
        val byValue: Map<Int, DmsPaymentStatus> = DmsPaymentStatus.values().associateBy(DmsPaymentStatus::value)

        object Serializer : KSerializer<DmsPaymentStatus?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            // Codes outside 0 to 10 find no entry and decode to null, as does input the decoder
            // rejects with a NumberFormatException.
            override fun deserialize(decoder: Decoder): DmsPaymentStatus? = try {
                byValue[decoder.decodeInt()]
            } catch (e: NumberFormatException) {
                null
            }

            // When value is null, nothing is encoded.
            override fun serialize(encoder: Encoder, value: DmsPaymentStatus?) {
                value?.let {
                    encoder.encodeInt(it.value)
                }
            }
        }
    }

    companion object
}
