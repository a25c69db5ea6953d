/*
 * Pairs each client transaction state with a fixed integer code and converts between the two for
 * kotlinx.serialization. ClientSerializer encodes a state as its code, and decodes by looking up
 * the integer it reads in byCode, which is built once from all enum values.
 */
package apiv3.gen.tmclients.tmclientsconstants

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class TransactionStateAsClient(val code : Int) {
    INVITE_CLIENT(0), ACCEPT_INVITE_SELF(1);

    companion object

    object CodeLookup {

        /** Writes the state as its integer code and reads it back, giving null for unknown codes. */
        object ClientSerializer : KSerializer<TransactionStateAsClient?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): TransactionStateAsClient? {
                // An unmapped code such as 7 gives null from the map lookup, and a
                // NumberFormatException from the decoder also gives null.
                return try { val l = decoder.decodeInt(); byCode[l]} catch (_: NumberFormatException) { null }
            }

            override fun serialize(encoder: Encoder, value: TransactionStateAsClient?) {
                // A null value writes nothing to the encoder.
                if (value != null) {
                    val code = value.code
                    encoder.encodeInt(code)
                }
            }
        }

        val byCode: Map<Int, TransactionStateAsClient> = values().associateBy { it.code }
    }
}
