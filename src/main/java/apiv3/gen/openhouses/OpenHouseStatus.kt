/*
 * Gives each open house status a fixed integer code and converts between the two for
 * serialization. Lookup.byCode maps a code back to its constant. Serializer writes a status as its
 * code, or a null as null, and on reading turns a code back into a constant through byCode.
 */
package apiv3.gen.openhouses

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class OpenHouseStatus(val code: Int) {

    ACTIVE(0),
    CANCELLED(1),
    EXPIRED(2);

    companion object

    object Lookup {

        /**
         * Use the code as the lookup key, e.g. byCode[OpenHouseStatus.code]
         */
        val byCode: Map<Int, OpenHouseStatus> = values().associateBy { it.code }

        object Serializer : KSerializer<OpenHouseStatus?> {
            /**
             * The kind is INT and marked nullable, which matches the int-or-null values written
             * below.
             */
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT).nullable

            override fun deserialize(decoder: Decoder): OpenHouseStatus? {
                return try {
                    // A null on the wire is consumed and returned as null before any int is read.
                    if (!decoder.decodeNotNullMark()) return decoder.decodeNull()
                    val int = decoder.decodeInt()
                    // An unknown code, say 5, has no entry in byCode and decodes to null instead
                    // of failing.
                    return byCode[int]
                } catch (e: NumberFormatException) {
                    // Only a NumberFormatException is turned into null; any other decoding error
                    // propagates to the caller.
                    null
                }
            }

            private fun encodeValue(encoder: Encoder, status: OpenHouseStatus?) {

                if (status != null) {
                    encoder.encodeInt(status.code)
                } else {
                    encoder.encodeNull()
                }
            }

            override fun serialize(encoder: Encoder, value: OpenHouseStatus?) =
                encodeValue(encoder, value)
        }
    }
}
