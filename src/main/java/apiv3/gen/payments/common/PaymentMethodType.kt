/*
 * Wire enum sent as an integer: CodeLookup.byValue maps each value to its constant, and
 * PaymentMethodTypeSerializer uses it to decode, answering null when no constant matches.
 */
package apiv3.gen.payments.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class PaymentMethodType(val value: Int) {
    /**
     * No constants are listed, so byValue is empty and decoding any integer, for instance 1,
     * returns null.
     */
    ;

    object CodeLookup {
        /** Constants keyed by their wire value; values must stay unique. */
        val byValue: Map<Int, PaymentMethodType> = values().associateBy(PaymentMethodType::value)

        /** Serializes a constant as its integer value; an unknown value decodes to null. */
        object PaymentMethodTypeSerializer : KSerializer<PaymentMethodType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): PaymentMethodType? {
                return try {
                    // A map miss returns null rather than throwing, the same result as the
                    // NumberFormatException branch.
                    byValue[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: PaymentMethodType?) {
                // For null, no value is written.
                value?.let {
                    encoder.encodeInt(it.value)
                }
            }
        }
    }

    companion object
}
