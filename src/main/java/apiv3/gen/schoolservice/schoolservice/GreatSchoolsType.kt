/*
 * Defines three school types, each tied to an integer code, and a serializer that converts between
 * a type and its code. codeMap indexes the enum by code. deserialize reads an int and looks it up,
 * returning null for a code that is not in the map. serialize writes the type's code and writes
 * nothing for null.
 */
package apiv3.gen.schoolservice.schoolservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class GreatSchoolsType private constructor(val value: Int) {
    PUBLIC(0),
    PRIVATE(1),
    CHARTER(2);

    // Maps integer codes to types and (de)serializes types as those codes
    object CodeLookup {
        /**
         * Built once from values(), so codeMap[2] is CHARTER and codeMap[5] is null.
         */
        val codeMap : Map<Int, GreatSchoolsType> = GreatSchoolsType.values().associateBy(GreatSchoolsType::value)

        object CodeSerializer : KSerializer<GreatSchoolsType?> {
            override fun deserialize(decoder: Decoder): GreatSchoolsType? {
                var type : GreatSchoolsType? = null
                try {
                    val l = decoder.decodeInt()
                    type = codeMap[l]
                } catch (e: NumberFormatException) { }
                return type
            }

            fun encodeValue(encoder: Encoder, type : GreatSchoolsType?) {
                if (type != null) {
                    encoder.encodeInt(type.value)
                }
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun serialize(encoder: Encoder, value: GreatSchoolsType?) {
                encodeValue(encoder, value)
            }
        }
    }
    companion object
}
