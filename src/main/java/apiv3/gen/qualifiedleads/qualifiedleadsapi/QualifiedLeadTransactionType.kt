/*
 * Defines lead transaction categories, each tied to a fixed integer from 0 to 5, plus a nullable
 * serializer that reads and writes them as plain integers through a lookup map keyed by those
 * numbers.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsapi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class QualifiedLeadTransactionType(val value: Int) {
    BUYER(0),
    SELLER(1),
    RENTER(2),
    OTHER(3),
    LANDLORD(4),
    NONE(5);
    companion object {}
    // Maps the integer wire value back to its constant
    object ValueLookup {
        val valueMap : Map<Int, QualifiedLeadTransactionType> = enumValues<QualifiedLeadTransactionType>().associateBy(QualifiedLeadTransactionType::value)
        object Serializer : KSerializer<QualifiedLeadTransactionType?> {
            override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)
            // An integer with no matching constant, such as 7, gives null instead of an error.
            override fun deserialize(decoder: Decoder): QualifiedLeadTransactionType? = try { valueMap.get(decoder.decodeInt()) } catch (e: NumberFormatException) { null }
            // For a null value, nothing is written to the encoder.
            override fun serialize(encoder: Encoder, value: QualifiedLeadTransactionType?) { if (value != null) { encoder.encodeInt(value.value) } }
        }
    }
}
