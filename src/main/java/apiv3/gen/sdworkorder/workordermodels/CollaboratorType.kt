/*
 * Enum of collaborator kinds, each carrying an integer code; a lookup map and a custom serializer
 * convert between enum and code, with unknown codes decoding to null.
 */
package apiv3.gen.sdworkorder.workordermodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CollaboratorType(val code: Int) {
    PERSON(0),
    TEAM(1);

    object CodeLookup {
        /**
         * Built once from values(); for example, code 1 maps to TEAM, while code 5 has no entry
         * and looks up as null.
         */
        val byCode: Map<Int, CollaboratorType> = values().associateBy { it.code }

        // Encodes the enum as its integer code; unknown codes decode to null.
        object CollaboratorTypeSerializer : KSerializer<CollaboratorType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): CollaboratorType? {
                // Only NumberFormatException is caught and turned into null; any other decoding
                // error propagates to the caller.
                try {
                    val l = decoder.decodeInt()
                    return byCode[l]
                } catch (nfe: NumberFormatException) {
                }
                return null
            }

            /**
             * Writes nothing for a null value, so the encoder receives no value at all in that
             * case.
             */
            fun writeCode(encoder: Encoder, typeValue: CollaboratorType?) {
                if (typeValue != null) {
                    encoder.encodeInt(typeValue.code)
                }
            }

            override fun serialize(encoder: Encoder, value: CollaboratorType?) {
                writeCode(encoder, value)
            }
        }
    }

    public companion object
}
