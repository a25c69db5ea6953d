/*
 * Three tooltip types with integer codes, plus a serializer that writes each type as its code and
 * reads codes back through a code-to-type map.
 */
package apiv3.gen.buildingtranslation.buildingtooltips

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class TooltipType(val code: Int) {
    TEXT_ONLY(0),
    LINK_ONLY(1),
    DEEP_LINK(2);

    companion object

    object Lookup {
        /**
         * Built once from every entry, so a code that matches no entry, such as 7, gives null on
         * lookup.
         */
        val typesByCode = values().associateBy { it.code }

        // Serializes the type as its integer code; unknown codes decode to null.
        object Serializer : KSerializer<TooltipType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun serialize(encoder: Encoder, value: TooltipType?) {
                // A null value writes nothing to the encoder.
                value?.let { encoder.encodeInt(it.code) }
            }

            override fun deserialize(decoder: Decoder): TooltipType? {
                return try {
                    typesByCode[decoder.decodeInt()]
                } catch (nfe: NumberFormatException) {
                    null
                }
            }
        }
    }
}
