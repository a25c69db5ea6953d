package apiv3.gen.notification.preference

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * How often notifications are sent, carried as its integer value.
 */
enum class NotificationFrequency(val value: Int) {
    IMMEDIATE(0),
    DAILY(2),
    WEEKLY(3),
    NEVER(4),
    MONTHLY(5),
    ALMOST_IMMEDIATE(6),
    HOURLY(7);

    object Lookup {
        /** Constants keyed by their wire value; values must stay unique. */
        val byValue: Map<Int, NotificationFrequency> = values().associateBy(NotificationFrequency::value)

        /** Serializes a constant as its integer value; an unknown value decodes to null. */
        object Serializer : KSerializer<NotificationFrequency?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): NotificationFrequency? {
                return try {
                    byValue[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: NotificationFrequency?) {
                value?.let {
                    encoder.encodeInt(it.value)
                }
            }
        }
    }

    companion object
}
