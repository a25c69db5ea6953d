/*
 * Maps deal outcomes (won, lost, abandoned or open) to the integer codes 0 to 3. The byCode map
 * resolves a decoded integer to its constant, and ValueSerializer writes each constant back as
 * that integer.
 */
package apiv3.gen.deals.dealsmodel

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class DealDisposition(
      val code: Int
) {
    WON(0),
    LOST(1),
    ABANDONED(2),
    OPEN(3);

    object Lookup {
        val byCode: Map<Int, DealDisposition> = DealDisposition.values().associateBy { it.code }

        object ValueSerializer : KSerializer<DealDisposition?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): DealDisposition? {
                return try {
                    // A code outside 0 to 3, for example 7, has no entry in byCode, so the result
                    // is null rather than an exception.
                    byCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: DealDisposition?) {
                // A null value writes nothing to the encoder.
                value?.let { encoder.encodeInt(it.code) }
            }
        }
    }

    companion object
}
