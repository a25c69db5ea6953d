package apiv3.gen.user.user

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Channel through which a customer came, carried as its integer value.
 */
enum class CustomerChannel(val value: Int) {
    REFERRAL(0);

    companion object {
        /** Constants keyed by their wire value; values must stay unique. */
        val byValue: Map<Int, CustomerChannel> = values().associateBy(CustomerChannel::value)

        /** Serializes a constant as its integer value; an unknown value decodes to null. */
        object Serializer : KSerializer<CustomerChannel?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): CustomerChannel? {
                return try {
                    byValue[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: CustomerChannel?) {
                value?.let {
                    encoder.encodeInt(it.value)
                }
            }
        }
    }
}
