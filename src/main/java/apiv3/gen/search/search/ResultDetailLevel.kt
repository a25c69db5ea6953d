/*
 * Encodes how much detail a search result carries as an integer code from 0 to 4, with a lookup
 * map built from the constants and a nullable serializer that writes the code and reads it back
 * through that map.
 */
package apiv3.gen.search.search

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind

enum class ResultDetailLevel(val value: Int) {
    FULL(0),
    MEDIUM(1),
    ID_ONLY(2),
    ID_INCLUDE_EXTERNAL_AND_BUILDING(3),
    ID_INCLUDE_FEED_AND_BUILDING(4);

    object ResultDetailLevelLookup {
        /**
         * Built once from values(), so for example key 3 gives ID_INCLUDE_EXTERNAL_AND_BUILDING.
         */
        val byValue: Map<Int, ResultDetailLevel> = values().associateBy(ResultDetailLevel::value)

        object ResultDetailLevelSerializer : KSerializer<ResultDetailLevel?> {
            override fun deserialize(decoder: Decoder): ResultDetailLevel? {
                return try {
                    val decodedInt = decoder.decodeInt()
                    // A code such as 5 is absent from the map and decodes to null.
                    ResultDetailLevelLookup.byValue[decodedInt]
                } catch (nfe: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: ResultDetailLevel?) {
                value?.let { encoder.encodeInt(value.value) }
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
        }
    }

    companion object
}
