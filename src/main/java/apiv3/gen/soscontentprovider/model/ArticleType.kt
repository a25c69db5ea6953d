/*
 * Enumerates article kinds, each with a fixed integer code, and supplies a serializer that reads
 * and writes that code instead of the enum name.
 */
package apiv3.gen.soscontentprovider.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ArticleType(val code: Int) {
    INSTRUCTIONAL_ARTICLE(0),
    FAQ_ARTICLE(1),
    FAQ_ITEM(2);

    object CodeLookup {
        /**
         * Built once from values(), so code 2 maps to FAQ_ITEM.
         */
        val codeToType = ArticleType.values().associateBy { it.code }
        // Writes the type as its integer code; unknown codes read back as null.
        object CodeSerializer : KSerializer<ArticleType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            /**
             * An int with no matching constant, such as 5, yields null, and a
             * NumberFormatException from the decoder also gives null.
             */
            override fun deserialize(decoder: Decoder): ArticleType? = try {
                val code = decoder.decodeInt()
                codeToType[code]
            }
            catch (e: NumberFormatException) { null }
            /**
             * A null value writes nothing to the encoder.
             */
            override fun serialize(encoder: Encoder, value: ArticleType?) {
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }
        }
    }
    companion object
}
