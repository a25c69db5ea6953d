/*
 * Gives close potential the integer codes 0 to 2 and converts those codes to and from enum values
 * for kotlinx.serialization, using a map keyed by code.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsapi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class QualifiedLeadClosePotential (val code: Int) {
    LOW(0),
    MEDIUM(1),
    HIGH(2),
    ;

    object CodeLookup {
       val codeMap = values().associateBy { it.code }

        object Serializer : KSerializer<QualifiedLeadClosePotential?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder) = try {
                // An unknown code such as 5 yields null rather than an error, and a
                // NumberFormatException from the decoder also gives null.
                codeMap[decoder.decodeInt()]
            } catch (e: NumberFormatException) {
                null
            }

            /**
             * A null value makes no encoder call.
             */
            override fun serialize(encoder: Encoder, value: QualifiedLeadClosePotential?) =
                value?.let { encoder.encodeInt(it.code) } ?: Unit
        }
    }
    companion object {
    }
}
