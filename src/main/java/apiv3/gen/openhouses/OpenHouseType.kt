/*
 * Gives each open house type a fixed integer code, from PUBLIC as 0 through ASSOCIATION as 4, and
 * converts between them for serialization. Lookup.byCode maps a code back to its constant.
 * Serializer writes a type as its code, or a null as null, and reads a code back through byCode.
 */
package apiv3.gen.openhouses

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class OpenHouseType(val code: Int) {

    PUBLIC(0),
    PRIVATE(1),
    BROKER(2),
    OFFICE(3),
    ASSOCIATION(4);

    companion object

    object Lookup {

        /**
         * Use the code as the lookup key, e.g. byCode[OpenHouseType.code]
         */
        val byCode: Map<Int, OpenHouseType> = values().associateBy { it.code }

        object Serializer : KSerializer<OpenHouseType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): OpenHouseType? {
                // The null check sits outside the try, so a null is consumed and returned before
                // decodeInt is ever called.
                if (!decoder.decodeNotNullMark()) {
                    return decoder.decodeNull()
                }
                return try {
                    val int = decoder.decodeInt()
                    // A code with no constant, for example 9, yields null; the valid codes run
                    // from 0 to 4.
                    return byCode[int]
                } catch (e: NumberFormatException) {
                    // A NumberFormatException from decodeInt is reported as null; any other error
                    // passes through to the caller.
                    null
                }
            }

            private fun encodeValue(encoder: Encoder, type: OpenHouseType?) {

                if (type != null) {
                    // The enum's code is written, so BROKER goes out as 2.
                    encoder.encodeInt(type.code)
                } else {
                    encoder.encodeNull()
                }
            }

            override fun serialize(encoder: Encoder, value: OpenHouseType?) =
                encodeValue(encoder, value)
        }
    }
}
