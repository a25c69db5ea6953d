/*
 * Maps each AI tag kind to an integer code and back. The Lookup map is built once from all entries
 * and keyed by code. The Serializer uses that map to read and write the code instead of the entry
 * name.
 */
package apiv3.gen.image

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 *  AI type
 */
@Serializable(AiTagModel.Lookup.Serializer::class)
enum class AiTagModel(val value: Int) {

    /**
     * room type
     */
    ROOMTYPE(0),

    /**
     * style type
     */
    STYLETYPE(1),

    /**
     * description
     */
    DESCRIPTION(2);

    companion object

    /** @exclude */
    object Lookup {
        /** @exclude */
        private val byValue = AiTagModel.values().associateBy { it.value }

        /** @exclude */
        fun getByValue() = byValue

        /** @exclude */
        object Serializer : KSerializer<AiTagModel?> {
            override fun deserialize(decoder: Decoder): AiTagModel? = try {
                // A code with no entry, such as 3, gives null from the map lookup rather than an
                // exception.
                getByValue()[decoder.decodeInt()]
            } catch (e: NumberFormatException) {
                // A NumberFormatException raised while decoding also yields null instead of
                // failing.
                null
            }

            override fun serialize(encoder: Encoder, value: AiTagModel?) {
                // A null value writes nothing to the encoder.
                if (value != null) {
                    encoder.encodeInt(value.value)
                }
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
        }
    }
}
