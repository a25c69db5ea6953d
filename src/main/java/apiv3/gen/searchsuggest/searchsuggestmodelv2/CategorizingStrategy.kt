/*
 * Maps the five integer codes carried in search-suggest data to named categorizing strategies and
 * back, using a lookup map built once from the entries and a serializer that reads and writes the
 * bare integer.
 */
package apiv3.gen.searchsuggest.searchsuggestmodelv2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

 enum class CategorizingStrategy(val value: Int) {
    CLASSIC(0),
    PROFESSIONAL(1),
    ALL_IN_ONE(2),
    PROFESSIONAL_ONE_BUILDING_CATEGORY(3),
    PROFESSIONAL_ONE_BUILDING_ONE_PLACE_CATEGORY(4);
    companion object

    object Lookup {
        /**
         * Keyed by each entry's code, so decoding 3 gives PROFESSIONAL_ONE_BUILDING_CATEGORY; the
         * codes are distinct, so no entry shadows another.
         */
        internal val valueMap = values().associateBy(CategorizingStrategy::value)

        /**
         * Serializes a strategy as its integer value; unknown values decode to null.
         */
        object Serializer : KSerializer<CategorizingStrategy?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): CategorizingStrategy? {
                return try {
                    val l = decoder.decodeInt()
                    // A code with no entry, such as 7, returns null from the map rather than
                    // throwing.
                    valueMap[l]
                } catch (e : NumberFormatException) {
                    // A NumberFormatException from decodeInt is caught here and also yields null.
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: CategorizingStrategy?) {
                // A null strategy makes no encoder call at all, so nothing is written for it.
                value?.let { encoder.encodeInt(it.value) }
            }
        }
    }
}
