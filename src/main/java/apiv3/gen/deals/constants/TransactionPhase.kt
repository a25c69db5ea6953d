/*
 * Ties each transaction phase to a fixed integer code: CodeIndex builds a code-to-constant map,
 * and its Serializer encodes a phase as that code and decodes a code back through the map.
 */
package apiv3.gen.deals.constants

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class TransactionPhase(val code: Int) {
    POTENTIAL(0),
    ACTIVE(1),
    COMPLETE(2),
    INACTIVE(3);

    /** Object that indexes by code */
    object CodeIndex {
        /**
         * Codes 0 to 3 are distinct; codeMap[3] gives INACTIVE, while codeMap[4] is null.
         */
        val codeMap = TransactionPhase.values().associateBy(TransactionPhase::code)

        object Serializer : KSerializer<TransactionPhase?> {
            override val descriptor: SerialDescriptor =
                PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): TransactionPhase? {
                return try {
                    codeMap[decoder.decodeInt()]
                } catch (error: NumberFormatException) {
                    null
                }
            }

            // A null phase writes nothing to the encoder; otherwise only the integer code is
            // written.
            override fun serialize(encoder: Encoder, phase: TransactionPhase?) {
                phase?.let { encoder.encodeInt(it.code) }
            }
        }
    }

    companion object
}
