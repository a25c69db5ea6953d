/*
 * Gives each delivery channel a stable integer code used on the wire, so renaming or reordering
 * constants does not change the encoded form. Lookup.codeMap indexes the constants by code and
 * Lookup.Serializer goes through it when decoding, while encoding writes the code directly.
 */
package apiv3.gen.notification.notifications

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The supported pathways by which a notification can be delivered to a user.
 */

enum class DeliveryChannel(val code: Int) {
    ACTIVITY_FEED(0),
    EMAIL(1),
    PUSH(2);

    companion object

    object Lookup {
        /**
         * Holds one entry per constant: 0 to ACTIVITY_FEED, 1 to EMAIL, 2 to PUSH.
         */
        val codeMap = DeliveryChannel
            .values()
            .associateBy(DeliveryChannel::code)

        // Reads and writes the numeric code; unknown codes decode to null
        object Serializer : KSerializer<DeliveryChannel?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor(
                    serialName = "StringDescriptor",
                    kind = PrimitiveKind.STRING
                )

            override fun deserialize(decoder: Decoder): DeliveryChannel? {
                return try {
                    // Decoding 2 returns PUSH through the map; a NumberFormatException raised
                    // while reading gives null.
                    val code = decoder.decodeInt()
                    codeMap[code]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: DeliveryChannel?) {
                encoder.apply {
                    when (value) {
                        is DeliveryChannel -> encodeInt(value.code)
                        else -> {}
                    }
                }
            }
        }
    }
}
