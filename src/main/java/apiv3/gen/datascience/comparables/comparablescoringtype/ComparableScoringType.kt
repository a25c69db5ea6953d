/*
 * Converts ComparableScoringType constants to and from the integer codes used when serializing.
 * Lookup indexes every constant by its code once, and Serializer reads an integer and resolves it
 * through that map. In the other direction, Serializer writes a constant as its own value.
 */
package apiv3.gen.datascience.comparables.comparablescoringtype

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ComparableScoringType(val value: Int) {
    ACTIVE_LISTING(0),
    IN_CONTRACT(1),
    RECENTLY_SOLD_LISTING(2),
    IN_BUILDING_RECENT(3),
    IN_BUILDING_HISTORY(4);

    object Lookup 
    {
        // Built from all constants, so decoding 3 gives IN_BUILDING_RECENT, while a code such as 5
        // has no entry.
        val valuesByCode = values().associateBy(ComparableScoringType::value)

        object Serializer : KSerializer<ComparableScoringType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): ComparableScoringType? {
                return try {
                    // A missing code makes the map return null, so unknown numbers decode to null
                    // instead of raising an error.
                    Lookup.valuesByCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: ComparableScoringType?) {
                if (value != null) {
                    encoder.encodeInt(value.value)
                }
            }
        }
    }

    companion object ConstantHolder
}
