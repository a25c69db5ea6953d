/*
 * Maps listing kinds to the integer codes 0 to 3 and converts them to and from those codes for
 * kotlinx serialization, with deserialize resolving the integer it reads through byCode.
 */
package apiv3.gen.peoplesearch.service

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ListingType(val code: Int) {
    UNDEFINED_DEFAULT(0),
    RENTALS(1),
    SALES(2),
    SHORT_TERM_RENTAL(3);


    companion object

    object CodeLookup {

        // Reads and writes the type as its numeric code.
        object Serializer : KSerializer<ListingType?> {
            override fun deserialize(
                decoder: Decoder
            ): ListingType? {
                try {
                    val code = decoder.decodeInt()
                    // An unknown code gives null: 4 returns null, while 3 returns
                    // SHORT_TERM_RENTAL.
                    return byCode[code]
                } catch (nfe: NumberFormatException) {
                }
                // Reached only after decodeInt throws NumberFormatException, and other decoding
                // exceptions are not caught.
                return null
            }

            fun encodeValue(
                encoder: Encoder,
                value: ListingType?
            ) {
                // A null value writes no value at all.
                value?.let { encoder.encodeInt(it.code) }
            }
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            override fun serialize(
                encoder: Encoder,
                value: ListingType?
            ) {
                encodeValue(encoder, value)
            }
        }

        /**
         * Built once, when CodeLookup is first used, and no constant is overwritten because the
         * codes are unique.
         */
        val byCode = ListingType.values().associateBy(ListingType::code)
    }
}
