/*
 * Gives each kind of attribute value a fixed integer code and converts between codes and constants
 * for serialization. The lookup map is built once from all the constants. The nested serializer
 * writes a constant as its integer code and reads an integer back through that map.
 */
package apiv3.gen.sdworkorder.workordermodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class AttributeValueType(
    val value: Int
) {
    STRING(0),
    INTEGER(1),
    DATE(2),
    TIMESTAMP(3),
    PERSON(4),
    LISTING(5),
    BOOLEAN(6),
    DEAL(7),
    AGENT(8),
    CONTACT(9),
    DATE_TIMESTAMP(10),
    ATTACHMENT(11),
    DECIMAL(12),
    STRING_LIST(13),
    INTEGER_LIST(14),
    TIMESTAMP_LIST(15),
    AGENT_LIST(16),
    CONTACT_LIST(17),
    ATTACHMENT_LIST(18),
    DECIMAL_LIST(19),
    URI(20),
    URI_LIST(21);

    object AttributeValueTypeLookup {
        /**
         * Keys are the codes 0 to 21, each unique, so 13 maps to STRING_LIST, while a code outside
         * the table such as 22 yields null.
         */
        val typesByValue: Map<Int, AttributeValueType> = AttributeValueType.values().associateBy { it.value }

        object AttributeValueTypeSerializer : KSerializer<AttributeValueType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): AttributeValueType? {
                // A code missing from the map, or a NumberFormatException thrown while decoding,
                // gives null instead of failing.
                return try { typesByValue[decoder.decodeInt()] } catch (e: NumberFormatException) { null }
            }

            override fun serialize(encoder: Encoder, value: AttributeValueType?) {
                value?.also {
                    encoder.encodeInt(it.value)
                }
            }
        }
    }

    companion object
}
