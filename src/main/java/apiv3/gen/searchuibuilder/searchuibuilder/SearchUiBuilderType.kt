/*
 * Maps the consumer and agent builder types to integer codes, and supplies a nullable serializer
 * that writes and reads each constant as its code.
 */
package apiv3.gen.searchuibuilder.searchuibuilder

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class SearchUiBuilderType(val value: Int) {
    CONSUMER(0),
    AGENT(1);

    companion object

    object ValueLookup {
        /**
         * Reverse index from code to constant; for example, 1 gives AGENT.
         */
        val byValue = SearchUiBuilderType.values().associateBy(SearchUiBuilderType::value)
        object ValueSerializer : KSerializer<SearchUiBuilderType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            // An unknown code yields null, because the map has no entry for it.
            override fun deserialize(decoder: Decoder): SearchUiBuilderType? = try {
                byValue[decoder.decodeInt()]
            } catch (e: NumberFormatException) {
                null
            }

            fun writeValue(encoder: Encoder, value: SearchUiBuilderType?) {
                // A null value writes nothing to the encoder.
                value?.let { encoder.encodeInt(it.value) }
            }

            override fun serialize(encoder: Encoder, value: SearchUiBuilderType?) = writeValue(encoder, value)

        }
    }
}
