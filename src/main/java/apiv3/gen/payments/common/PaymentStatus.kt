/*
 * Integer-valued enum with a nullable serializer in CodeLookup: encoding writes value, decoding
 * reads an Int and looks it up in byValue.
 */
package apiv3.gen.payments.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class PaymentStatus(val value: Int) {
    /**
     * Because no constants are declared, byValue is empty; any integer read, such as 2, decodes to
     * null.
     */
    ;

    object CodeLookup {
        /** Constants keyed by their wire value; values must stay unique. */
        val byValue: Map<Int, PaymentStatus> = values().associateBy(PaymentStatus::value)

        /** Serializes a constant as its integer value; an unknown value decodes to null. */
        object PaymentStatusSerializer : KSerializer<PaymentStatus?> {
            // Kind INT here agrees with the encodeInt and decodeInt calls below.
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): PaymentStatus? {
                return try {
                    byValue[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    // A NumberFormatException from decodeInt becomes null as well; other errors
                    // still propagate.
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: PaymentStatus?) {
                value?.let {
                    encoder.encodeInt(it.value)
                }
            }
        }
    }

    companion object
}
