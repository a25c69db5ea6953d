/*
 * Pairs each app type with a fixed integer code and converts between them for
 * kotlinx.serialization: Lookup.Serializer decodes an Int through Lookup.codeMap and encodes a
 * non-null constant as its code.
 */
package apiv3.gen.notification.notifications

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class AppType(val code: Int) {
    AGENT(0),
    CONSUMER(1);

    companion object

    object Lookup {
        /**
         * Keyed by code, so decoding 1 yields CONSUMER and 5 yields null; associateBy keeps only
         * the last constant for a repeated code, so codes must stay distinct.
         */
        val codeMap = AppType
            .values()
            .associateBy(AppType::code)

        // Reads and writes the numeric code; unknown codes decode to null
        object Serializer : KSerializer<AppType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor(
                    serialName = "StringDescriptor",
                    kind = PrimitiveKind.STRING
                )

            override fun deserialize(decoder: Decoder): AppType? {
                // A NumberFormatException from a decoder that parses text is also turned into
                // null.
                return try {
                    val code = decoder.decodeInt()
                    codeMap[code]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: AppType?) {
                encoder.apply {
                    when (value) {
                        is AppType -> encodeInt(value.code)
                        else -> {}
                    }
                }
            }
        }
    }
}
