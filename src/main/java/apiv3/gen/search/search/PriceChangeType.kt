/*
 * Gives each price direction an integer code, UP as 0 and DOWN as 1, and carries the serializer
 * that turns those codes back into constants through a map keyed by code.
 */
package apiv3.gen.search.search

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind

enum class PriceChangeType(val value: Int) {
    UP(0),
    DOWN(1);

    object PriceChangeTypeLookup {
        val byValue: Map<Int, PriceChangeType> = values().associateBy(PriceChangeType::value)

        object PriceChangeTypeSerializer : KSerializer<PriceChangeType?> {
            override fun deserialize(decoder: Decoder): PriceChangeType? {
                return try {
                    val decodedInt = decoder.decodeInt()
                    // Any decoded number other than 0 or 1 misses the map and comes back as null.
                    PriceChangeTypeLookup.byValue[decodedInt]
                } catch (nfe: NumberFormatException) {
                    // A NumberFormatException raised while decoding becomes null; other exceptions
                    // still propagate.
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: PriceChangeType?) {
                value?.let { encoder.encodeInt(value.value) }
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
        }
    }

    companion object
}
