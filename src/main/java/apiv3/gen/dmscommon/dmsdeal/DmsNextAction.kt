/*
 * Enumerates the next step a deal needs, each with a fixed integer code that is its wire form.
 * Lookup.byValue inverts the codes, and Lookup.Serializer writes a constant as its integer and
 * reads an integer back through that map, so the numbers here must stay stable and unique.
 */
package apiv3.gen.dmscommon.dmsdeal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class DmsNextAction(val value: Int) {
    ADD_LISTNG_DETAILS(0),
    ADD_LISTING_DOCUMENTS(1),
    ADD_ACCEPTED_OFFER(2),
    ADD_TRANSACTION_DOCUMENTS(3),
    ADD_CLOSING_DOCUMENTS(4),
    SUBMIT_COMMISSION_REQUEST(5),
    ADD_WITHDRAWN_CANCELED_DOCUMENTS(6),
    WAIT_FOR_TC_RESPONSE(7),
    ADD_REFERRAL_AGREEMENT(8),
    CORRECT_LISTING_DOCUMENTS(9),
    CORRECT_TRANSACTION_DOCUMENTS(10),
    CORRECT_CLOSING_DOCUMENTS(11),
    CORRECT_WITHDRAWN_CANCELED_DOCUMENTS(12),
    REVIEW_PRELIMINARY_COMMISSION_SUMMARY(13);

    object Lookup {
        val byValue: Map<Int, DmsNextAction> = DmsNextAction.values().associateBy(DmsNextAction::value)

        object Serializer : KSerializer<DmsNextAction?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            // Unknown codes, e.g. 14, one past REVIEW_PRELIMINARY_COMMISSION_SUMMARY(13), give
            // null; a NumberFormatException while decoding also gives null.
            override fun deserialize(decoder: Decoder): DmsNextAction? = try {
                byValue[decoder.decodeInt()]
            } catch (e: NumberFormatException) {
                null
            }

            // Null values emit nothing at all.
            override fun serialize(encoder: Encoder, value: DmsNextAction?) {
                value?.let {
                    encoder.encodeInt(it.value)
                }
            }
        }
    }

    companion object
}
