/*
 * Pairs each period kind with a fixed integer code and converts between the two for
 * kotlinx.serialization: the nested lookup builds an Int-to-constant map once, and its serializer
 * decodes an Int and resolves it through that map.
 */
package apiv3.gen.search.search

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind

enum class PeriodType(val value: Int) {
    KEEP_STATUS(0),
    TRANSITION_TO_STATUS(1),
    TRANSITION_FROM_STATUS(2);

    object PeriodTypeLookup {
        val byValue: Map<Int, PeriodType> = values().associateBy(PeriodType::value)

        object PeriodTypeSerializer : KSerializer<PeriodType?> {
            override fun deserialize(decoder: Decoder): PeriodType? {
                return try {
                    val decodedInt = decoder.decodeInt()
                    // Codes outside 0 to 2 have no entry, so they yield null rather than an error.
                    PeriodTypeLookup.byValue[decodedInt]
                } catch (nfe: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: PeriodType?) {
                // Null writes nothing; otherwise the integer code is written, so KEEP_STATUS
                // becomes 0.
                value?.let { encoder.encodeInt(value.value) }
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
        }
    }

    companion object
}
