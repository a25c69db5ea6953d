/*
 * Defines two school kinds, each with an integer code, and a serializer that writes an entry as
 * that code and reads a code back into an entry.
 */
package apiv3.gen.school

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class SchoolType(val code: Int) {
    PUBLIC(0),
    PRIVATE(1)
    ;

    // Maps wire codes back to enum entries and serializes entries by their code
    object CodeLookup {
        /**
         * Built once from all entries, so 0 gives PUBLIC and 1 gives PRIVATE.
         */
        val codeMap = SchoolType.values().associateBy { it.code }

        object CodeSerializer: KSerializer<SchoolType?> {
            override val descriptor: SerialDescriptor =
                PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): SchoolType? {
                return try {
                    // An unknown code, such as 2, finds no key and yields null instead of
                    // throwing.
                    CodeLookup.codeMap[decoder.decodeInt()]
                } catch(e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: SchoolType?) {
                // A null value writes nothing to the encoder.
                value?.let {
                    encoder.encodeInt(it.code)
                }
            }
        }
    }

    companion object { }
}
