/*
 * Converts AutoAttachAction constants to and from integer codes for kotlinx.serialization. Lookup
 * keeps a code-to-constant map built once from every constant. Serializer decodes an integer
 * through that map and encodes a constant as its value.
 */
package apiv3.gen.deals.constants

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class AutoAttachAction(val value: Int) {
    NONE(0), //No auto attach
    DEAL_CREATED(1), //Auto attach upon deal creation
    DEAL_UPDATED(2); //Auto attach as the deal is being updated

    object Lookup 
    {
        // Codes here run 0 to 2, so decoding 1 yields DEAL_CREATED and decoding 3 finds nothing.
        val valuesByCode = values().associateBy(AutoAttachAction::value)

        object Serializer : KSerializer<AutoAttachAction?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): AutoAttachAction? {
                // A NumberFormatException from the decoder becomes null, and an unmatched code is
                // null as well; other exceptions still propagate.
                return try {
                    Lookup.valuesByCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: AutoAttachAction?) {
                // Only a non-null constant is written, as its code, e.g. DEAL_UPDATED as 2.
                if (value != null) {
                    encoder.encodeInt(value.value)
                }
            }
        }
    }

    companion object ConstantHolder
}
