/*
 * Defines the escrow and title partner kinds with integer codes, and a serializer that writes a
 * kind as its code and reads a code back through the byCode map.
 */
package apiv3.gen.apexproxy.apexproxycommon

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class PartnerType(val value: Int) {
    ESCROW(0),
    TITLE(1);

    companion object {}

    object CodeLookup {
        /**
         * Maps each integer code to its constant, for example 1 to TITLE; it is built when
         * CodeLookup is first used.
         */
        val byCode: Map<Int, PartnerType> = values().associateBy { it.value }

        object PartnerTypeSerializer: KSerializer<PartnerType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            // Unknown codes decode to null.
            override fun deserialize(decoder: Decoder): PartnerType? {
                // A NumberFormatException raised while reading the code also gives null instead of
                // failing the decode.
                return try {
                    val code: Int = decoder.decodeInt()
                    byCode[code]
                }
                catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: PartnerType?) {
                // A null value writes nothing at all.
                if (value != null) {
                    encoder.encodeInt(value.value)
                }
            }
        }
    }

}
