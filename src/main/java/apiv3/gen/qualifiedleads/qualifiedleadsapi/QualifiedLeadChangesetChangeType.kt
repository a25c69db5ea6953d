/*
 * Maps each change type to a fixed integer code and back, with a nullable kotlinx serializer that
 * writes the code and looks it up on read through one shared map.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsapi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class QualifiedLeadChangesetChangeType (val code: Int) {
    MANUAL(0),
    INTERNAL_SERVICE_ADJUSTMENT(1),
    EXTERNAL_SERVICE_ADJUSTMENT(2),
    DELETED(3),
    ;

    object CodeLookup {
       /**
        * Built once from the enum's codes, which must stay unique because associateBy keeps only
        * the last entry for a repeated key; decoding 3 gives DELETED and 9 gives null.
        */
       val codeMap = values().associateBy { it.code }

        object Serializer : KSerializer<QualifiedLeadChangesetChangeType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder) = try {
                codeMap[decoder.decodeInt()]
            } catch (e: NumberFormatException) {
                null
            }

            override fun serialize(encoder: Encoder, value: QualifiedLeadChangesetChangeType?) =
                value?.let { encoder.encodeInt(it.code) } ?: Unit
        }
    }
    companion object {
    }
}
