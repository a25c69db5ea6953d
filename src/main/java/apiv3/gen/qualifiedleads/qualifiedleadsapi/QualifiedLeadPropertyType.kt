/*
 * Maps property-type codes 0–12 to enum constants and back. CodeLookup's map is built once from
 * every constant's code, and its Serializer decodes an integer through that map and encodes a
 * constant as its code.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsapi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class QualifiedLeadPropertyType(private val value: Int)
{
    CO_OP(0),
    CONDO(1),
    CONDOP(2),
    LAND(3),
    MIXED_USE(4),
    MOBILE_MANUFACTURED(5),
    MULTI_FAMILY(6),
    NON_RESIDENTIAL(7),
    OTHER(8),
    RENTAL(9),
    SINGLE_FAMILY(10),
    TOWNHOUSE(11),
    /**
     * NONE takes the last code, 12, unlike the sibling enums where NONE is 0, so a decoded 0 means
     * CO_OP.
     */
    NONE(12);

    fun getValue(): Int = value

    companion object

    object CodeLookup
    {
        val valueMap = values().associateBy(QualifiedLeadPropertyType::getValue)

        object Serializer : KSerializer<QualifiedLeadPropertyType?>
        {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): QualifiedLeadPropertyType?
            {
                return try
                {
                    // An unmapped code such as 13 or -1 returns null, and a NumberFormatException
                    // from the decoder also yields null.
                    valueMap[decoder.decodeInt()]
                }
                catch (e: NumberFormatException)
                {
                    null
                }
            }

            fun writeValue(output: Encoder, propertyType: QualifiedLeadPropertyType?)
            {
                // Null input produces no output.
                if (propertyType != null)
                {
                    output.encodeInt(propertyType.getValue())
                }
            }

            override fun serialize(encoder: Encoder, value: QualifiedLeadPropertyType?) = writeValue(encoder, value)
        }
    }
}
