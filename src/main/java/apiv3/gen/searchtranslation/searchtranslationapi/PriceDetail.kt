/*
 * Maps the integer codes of a price-detail field to enum constants and back: decoding looks the
 * code up in a map built from all constants, and encoding writes each constant's own code.
 */
package apiv3.gen.searchtranslation.searchtranslationapi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class PriceDetail(val code: Int) {
    HIDDEN_DUE_TO_COMPLIANCE(0),
    NO_KNOWN_PRICE(1)
    ;
    companion object
    object Codes {
        /**
         * Built once from every constant; codes must stay unique, since associateBy keeps only the
         * last constant per key.
         */
        val byCode = PriceDetail.values().associateBy { it.code }
        object Serializer : KSerializer<PriceDetail?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            override fun deserialize(decoder: Decoder): PriceDetail? {
                        var item: PriceDetail? = null
            // An unknown code such as 5 gives null from the map lookup, while 1 gives
            // NO_KNOWN_PRICE.
            try {item = byCode[decoder.decodeInt()]}
            catch(exception: NumberFormatException){}
            return item
        }
            fun encode(encoder: Encoder, value: PriceDetail?)
{
// HIDDEN_DUE_TO_COMPLIANCE is written as 0.
if (value != null) encoder.encodeInt(value.code)
}
override fun serialize(encoder: Encoder, value: PriceDetail?): Unit = encode(encoder, value)
}
}
}
