/*
 * Maps pre-approval status codes 0–2 to enum constants and back. CodeLookup builds a
 * code-to-constant map once, and its Serializer reads an integer through that map and writes a
 * constant as its code.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsapi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class QualifiedLeadPreApprovedStatus(private val value: Int)
{
    NONE(0),
    PRE_APPROVED(1),
    NOT_PRE_APPROVED(2);

    fun getValue(): Int = value

    companion object

    object CodeLookup
    {
        // Keyed by each constant's code, e.g. 1 -> PRE_APPROVED; the codes are unique, so no entry
        // is overwritten.
        val valueMap = values().associateBy(QualifiedLeadPreApprovedStatus::getValue)

        object Serializer : KSerializer<QualifiedLeadPreApprovedStatus?>
        {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): QualifiedLeadPreApprovedStatus?
            {
                return try
                {
                    // Codes outside 0–2, such as 3, find no entry and decode to null rather than
                    // throwing.
                    valueMap[decoder.decodeInt()]
                }
                catch (e: NumberFormatException)
                {
                    null
                }
            }

            fun writeValue(output: Encoder, preApprovedStatus: QualifiedLeadPreApprovedStatus?)
            {
                // A null status writes nothing to the encoder.
                if (preApprovedStatus != null)
                {
                    output.encodeInt(preApprovedStatus.getValue())
                }
            }

            override fun serialize(encoder: Encoder, value: QualifiedLeadPreApprovedStatus?) = writeValue(encoder, value)
        }
    }
}
