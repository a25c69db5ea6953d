/*
 * Converts the integer codes of a sold-layer category to enum constants and back, looking codes up
 * in a map when decoding and writing the constant's code when encoding.
 */
package apiv3.gen.searchtranslation.searchtranslationapi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class SoldsLayerCategory(val code: Int) {
    RECENTLY_SOLD(0),
    OFF_MARKET(1)
    ;
    companion object
    object Codes {
        /**
         * associateBy keeps the last constant per key, so each code must stay unique for lookups
         * to be correct.
         */
        val byCode = SoldsLayerCategory.values().associateBy { it.code }
        object Serializer : KSerializer<SoldsLayerCategory?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            override fun deserialize(decoder: Decoder): SoldsLayerCategory? {
                        var item: SoldsLayerCategory? = null
            // Code 0 decodes to RECENTLY_SOLD; a code without a constant, or a
            // NumberFormatException from the decoder, leaves item null.
            try {item = byCode[decoder.decodeInt()]}
            catch(exception: NumberFormatException){}
            return item
        }
            fun encode(encoder: Encoder, value: SoldsLayerCategory?)
{
// OFF_MARKET is written as 1.
if (value != null) encoder.encodeInt(value.code)
}
override fun serialize(encoder: Encoder, value: SoldsLayerCategory?): Unit = encode(encoder, value)
}
}
}
