/*
 * Lists URL strategies, each tied to a fixed integer code, and supplies a nullable serializer that
 * writes and reads strategies by that code through a map keyed on the code.
 */
package apiv3.gen.searchsuggest.searchsuggestmodelv2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class UrlStrategy(val value: Int) {
    AGENT_SEARCH(0),

    AGENT_SEARCH_V2(1),

    CONSUMER_SEARCH(2),

    AGENT_SEARCH_COMPLEX_OMNIBOX(3);

    companion object

    object Lookup {
        /**
         * Built once from values(); since the codes 0 to 3 are distinct, each code maps to exactly
         * one strategy.
         */
        val byValue = values().associateBy { it.value }

        // Encodes a strategy as its integer value; unknown values decode to null.
        object UrlStrategySerializer : KSerializer<UrlStrategy?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): UrlStrategy? = try {
                byValue[decoder.decodeInt()]
            } catch (e: NumberFormatException) {
                null
            }

            override fun serialize(encoder: Encoder, value: UrlStrategy?) {
                // A null strategy writes nothing to the encoder.
                value?.let { encoder.encodeInt(it.value) }
            }
        }
    }
}
