/*
 * Encodes the income-requirement state as an integer code and decodes it back; the enum, its code
 * map and its nullable serializer form one round trip.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsapi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class QualifiedLeadIncomeRequirement (val code: Int) {
    MET(0),
    HAS_GUARANTOR(1),
    NONE(2),
    ;

    object CodeLookup {
       /**
        * The serializer reads from this map, and a new value reusing a code would replace the
        * earlier one here, so decoding 1 gives HAS_GUARANTOR only while codes stay unique.
        */
       val codeMap = values().associateBy { it.code }

        object Serializer : KSerializer<QualifiedLeadIncomeRequirement?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder) = try {
                codeMap[decoder.decodeInt()]
            } catch (e: NumberFormatException) {
                null
            }

            override fun serialize(encoder: Encoder, value: QualifiedLeadIncomeRequirement?) =
                value?.let { encoder.encodeInt(it.code) } ?: Unit
        }
    }
    companion object {
    }
}
