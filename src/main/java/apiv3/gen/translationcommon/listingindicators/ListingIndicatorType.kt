/*
 * Maps listing indicator kinds to fixed integer codes and converts them to and from those codes
 * for kotlinx serialization. The annotation sends every encode and decode of the enum through
 * ValueLookup's serializer, which reads and writes bare integers and resolves codes through
 * byCode.
 */
package apiv3.gen.translationcommon.listingindicators

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ListingIndicatorType.ValueLookup.ListingIndicatorTypeSerializer::class )
enum class ListingIndicatorType(val code: Int) {
    /**
     * The codes are the serialized form, so renumbering a constant changes which integer decodes
     * to it.
     */
    PRICE_INCREASE(0),
    PRICE_DECREASE(1);

    companion object {
    }

    object ValueLookup {

        /**
         * Built once from every constant and keyed by code, so 1 looks up PRICE_DECREASE; the
         * codes are distinct, so no entry is overwritten.
         */
        val byCode: Map<Int, ListingIndicatorType> = values().associateBy(ListingIndicatorType::code)

        // Encodes the enum as its integer code; unknown codes decode to null
        object ListingIndicatorTypeSerializer: KSerializer<ListingIndicatorType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)
            override fun deserialize(decoder: Decoder): ListingIndicatorType? {
                return try {
                    val l = decoder.decodeInt()
                    // A code with no constant, such as 7, yields null here rather than an
                    // exception.
                    byCode[l]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: ListingIndicatorType?) {
                return encodeValue(encoder, value)
            }

            fun encodeValue(encoder: Encoder, value: ListingIndicatorType?) {
                // Writes only the constant's code, so PRICE_INCREASE is written as 0.
                value?.let { v ->
                    encoder.encodeInt(v.code)
                }
            }
        }
    }

}
