/*
 * Lists the two listing card view types with integer codes and supplies a nullable serializer that
 * turns a constant into its code and a decoded code back into a constant.
 */
package apiv3.gen.listingcard.listingcardservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ListingCardViewType(val code: Int) {

    CARD(0), PILL(1);

    object ListingCardViewTypeLookup {
        /**
         * Built once from every constant, so a new constant gets its entry automatically, while a
         * code with no constant, such as 2, has no entry.
         */
        val byCode: Map<Int, ListingCardViewType> = values().associateBy { it.code }
        object ListingCardViewTypeSerializer: KSerializer<ListingCardViewType?> {
            override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)
            override fun deserialize(decoder: Decoder): ListingCardViewType? {
                var type: ListingCardViewType? = null
                try {
                    val code = decoder.decodeInt()
                    // A missing entry gives null here, so an unknown code decodes to null instead
                    // of failing.
                    type = `byCode`[code]
                } catch (e: NumberFormatException) {
                    type = null
                }
                return type
            }
            override fun serialize(encoder: Encoder, value: ListingCardViewType?) { serializeValue(encoder, value) }
            fun serializeValue(encoder: Encoder, type: ListingCardViewType?) {
                // For null nothing is sent to the encoder, and PILL is written as 1.
                type?.let { encoder.encodeInt(it.code) }
            }
        }
    }

    companion object
}
