/*
 * Ties each opportunity status to a fixed integer code: CodeIndex builds a code-to-constant map,
 * and its Serializer writes a status as that code and reads a code back through the map.
 */
package apiv3.gen.deals.constants

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class OpportunityStatus(val code: Int) {
    ACTIVE(0), INACTIVE(1), CLOSED(2);

    /** Object that indexes by code */
    object CodeIndex {
        /**
         * Codes 0 to 2 are distinct, so the lookup is one-to-one; codeMap[2] gives CLOSED.
         */
        val codeMap = OpportunityStatus.values().associateBy(OpportunityStatus::code)

        object Serializer : KSerializer<OpportunityStatus?> {
            override val descriptor: SerialDescriptor =
                PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            // An unmapped code such as 5, or a NumberFormatException from the decoder, yields null
            // rather than an error.
            override fun deserialize(decoder: Decoder): OpportunityStatus? {
                return try {
                    codeMap[decoder.decodeInt()]
                } catch (error: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, status: OpportunityStatus?) {
                status?.let { encoder.encodeInt(it.code) }
            }
        }
    }

    companion object
}
