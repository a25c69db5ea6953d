/*
 * Maps request origins to integer wire codes and supplies a nullable serializer that reads and
 * writes those codes.
 */
package apiv3.gen.hotsheets.hotsheetsservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class RequestSource(val value: Int) {
    HOTSHEET(0),
    PREVIEW(1),
    OTHER(2);

    companion object

    object ValueLookup {
        // Wire value to entry
        val valueMap = values().associate { it.value to it }

        /**
         * Decoding looks the integer up in valueMap, so an unknown code such as 7 yields null
         * rather than failing, and serializing null writes nothing.
         */
        object Serializer : KSerializer<RequestSource?> {

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): RequestSource? {
                return try {
                    val l: Int = decoder.decodeInt()
                    valueMap.get(l)
                } catch (_: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: RequestSource?) {
                if (value != null) encoder.encodeInt(value.value)
            }
        }
    }
}
