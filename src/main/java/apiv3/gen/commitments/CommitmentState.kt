/*
 * Assigns each commitment state a fixed integer code and maps codes back to states for kotlinx
 * serialization. The lookup map is built once from values(); the serializer writes a state's code
 * and, on reading, returns null for any code outside 0 to 5 or for a value that raises
 * NumberFormatException.
 */
package apiv3.gen.commitments

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CommitmentState(val code: Int)
{
    SUBMITTED(0),
    CLAIMED(1),
    WAITING(2),
    BOOKED(3),
    UNFULFILLED(4),
    CANCELLED(5)
    ;

    object CodeLookup
    {
        // associateBy keeps the last constant for a repeated code, so codes must stay unique for
        // each state to decode.
        val byCode: Map<Int, CommitmentState> = values().associateBy( CommitmentState::code )

        // Encodes a state as its integer code; unknown codes decode to null
        object CodeSerializer: KSerializer<CommitmentState?>
        {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): CommitmentState? = try
            {
                byCode[ decoder.decodeInt() ]
            }
            catch(ex: NumberFormatException)
            {
                null
            }

            override fun serialize(encoder: Encoder, value: CommitmentState?)
            {
                value ?: return
                encoder.encodeInt( value.code )
            }
        }
    }

    companion object
}
