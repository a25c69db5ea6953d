/*
 * Tracks a listing agreement's state as integer codes 0 to 2 and turns those codes into enum
 * values and back for kotlinx.serialization.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsapi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class QualifiedLeadListingAgreement (val code: Int) {
    NONE(0),
    PENDING_SIGNATURE(1),
    SIGNED(2),
    ;

    object CodeLookup {
       val codeMap = values().associateBy { it.code }

        object Serializer : KSerializer<QualifiedLeadListingAgreement?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder) = try {
                // Reading 2 gives SIGNED; a code with no entry in codeMap, such as -1, comes back
                // as null instead of failing.
                codeMap[decoder.decodeInt()]
            } catch (e: NumberFormatException) {
                null
            }

            /**
             * For a null value the let block is skipped and nothing is encoded.
             */
            override fun serialize(encoder: Encoder, value: QualifiedLeadListingAgreement?) =
                value?.let { encoder.encodeInt(it.code) } ?: Unit
        }
    }
    companion object {
    }
}
