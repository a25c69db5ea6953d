/*
 * Defines three district message kinds keyed by integer code, with a serializer that encodes an
 * entry as its code and decodes a code back into an entry or null.
 */
package apiv3.gen.schoolservice.schoolservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class DistrictMessage(val code: Int) {
    NONE(0),
    CHOICE(1),
    NEARBY(2)
    ;

    // Maps wire codes back to enum entries and serializes entries by their code
    object CodeLookup {
        /**
         * Codes 0, 1 and 2 map to NONE, CHOICE and NEARBY, and if two entries shared a code, only
         * the last would be kept.
         */
        val codeMap = DistrictMessage.values().associateBy { it.code }

        object CodeSerializer: KSerializer<DistrictMessage?> {
            override val descriptor: SerialDescriptor =
                PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): DistrictMessage? {
                return try {
                    // An unmapped code, such as 5, returns null, and a NumberFormatException from
                    // the decoder also becomes null.
                    CodeLookup.codeMap[decoder.decodeInt()]
                } catch(e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: DistrictMessage?) {
                // For a null value, nothing is encoded.
                value?.let {
                    encoder.encodeInt(it.code)
                }
            }
        }
    }

    companion object { }
}
