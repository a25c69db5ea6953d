/*
 * Pairs each client transaction-state filter with a fixed integer code and converts between the
 * two for kotlinx.serialization. Decoding reads an integer and resolves it through byCode, a map
 * from code to constant built once from all enum values, while encoding writes the constant's
 * code.
 */
package apiv3.gen.tmclients.tmclientsconstants

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class TransactionStateFilterAsClient(val code : Int) {
    INVITED(0), ACCEPTED(1);

    companion object

    object CodeLookup {

        /** Writes the filter as its integer code and reads it back, giving null for unknown codes. */
        object ClientSerializer : KSerializer<TransactionStateFilterAsClient?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): TransactionStateFilterAsClient? {
                // Codes 0 and 1 resolve to INVITED and ACCEPTED. Any other code, or a
                // NumberFormatException from the decoder, gives null.
                return try { val l = decoder.decodeInt(); byCode[l]} catch (_: NumberFormatException) { null }
            }

            override fun serialize(encoder: Encoder, value: TransactionStateFilterAsClient?) {
                // A null filter writes nothing.
                if (value != null) {
                    val code = value.code
                    encoder.encodeInt(code)
                }
            }
        }

        val byCode: Map<Int, TransactionStateFilterAsClient> = values().associateBy { it.code }
    }
}
