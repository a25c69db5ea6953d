/*
 * Gives each search fee type a fixed integer code and converts between codes and constants during
 * serialization. byValue is built once from every constant, so deserialize turns a decoded Int
 * into its constant and serialize writes the constant's value field.
 */
package apiv3.gen.common.utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Search fee type */
enum class SearchFeeType(val value: Int) {
    /** No search fee */
    NO_FEE(0),

    /** Free rent */
    FREE_RENT(1),

    UC_OP(2),

    CYOF(3);

    object ValueLookup{
        val byValue = SearchFeeType.values().associateBy(SearchFeeType::value)

        /** Serializes a fee type as its integer value; unknown values decode to null */
        object ValueSerializer : KSerializer<SearchFeeType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)


            override fun deserialize(decoder: Decoder): SearchFeeType? {
                return try {
                    val decodedKey = decoder.decodeInt()
                    ValueLookup.byValue[decodedKey]
                } catch (e: NumberFormatException) {
                    // A NumberFormatException from the decoder yields null rather than failing the
                    // whole decode.
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: SearchFeeType?) {

                // A null fee type writes nothing to the encoder, and a non-null one writes its
                // code, so FREE_RENT is written as 1.
                value?.let {
                    encoder.encodeInt(it.value)
                }
            }
        }
    }

    companion object
}
