/*
 * Maps rental-agreement codes 0–2 (NONE, PENDING_SIGNATURE, SIGNED) to enum constants and back.
 * The Serializer inside CodeLookup decodes an integer through the one-time code map and encodes a
 * constant as its integer code.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsapi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class QualifiedLeadRentalAgreement(private val value: Int)
{
    NONE(0),
    PENDING_SIGNATURE(1),
    SIGNED(2);

    fun getValue(): Int = value

    companion object

    object CodeLookup
    {
        // Built from every constant, e.g. 2 -> SIGNED; a new constant with a repeated code would
        // leave only the later one in the map.
        val valueMap = values().associateBy(QualifiedLeadRentalAgreement::getValue)

        object Serializer : KSerializer<QualifiedLeadRentalAgreement?>
        {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): QualifiedLeadRentalAgreement?
            {
                return try
                {
                    // Unknown codes yield null instead of an exception.
                    valueMap[decoder.decodeInt()]
                }
                catch (e: NumberFormatException)
                {
                    null
                }
            }

            fun writeValue(output: Encoder, rentalAgreement: QualifiedLeadRentalAgreement?)
            {
                // Nothing is encoded for null.
                if (rentalAgreement != null)
                {
                    output.encodeInt(rentalAgreement.getValue())
                }
            }

            override fun serialize(encoder: Encoder, value: QualifiedLeadRentalAgreement?) = writeValue(encoder, value)
        }
    }
}
