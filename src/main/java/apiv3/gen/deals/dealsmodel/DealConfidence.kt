/*
 * Maps deal confidence levels to the integer codes 0 to 2 and converts them both ways during
 * serialization. The byCode map turns a decoded integer into its constant, and ValueSerializer
 * writes a constant back out as its code.
 */
package apiv3.gen.deals.dealsmodel

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class DealConfidence(
      val code: Int
) {
    LOW(0),
    MEDIUM(1),
    HIGH(2);

    object Lookup {
        val byCode: Map<Int, DealConfidence> = DealConfidence.values().associateBy { it.code }

        object ValueSerializer : KSerializer<DealConfidence?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): DealConfidence? {
                return try {
                    // An integer with no matching constant, such as 5, finds no entry in byCode,
                    // so it decodes to null instead of throwing.
                    byCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: DealConfidence?) {
                // A null value writes nothing to the encoder.
                value?.let { encoder.encodeInt(it.code) }
            }
        }
    }

    companion object
}
