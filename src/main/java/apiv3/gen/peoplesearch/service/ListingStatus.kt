/*
 * Maps listing states to fixed integer codes and converts them to and from those codes during
 * kotlinx serialization. The serializer reads an integer and resolves it through the shared byCode
 * map, so a code outside 0 to 5 decodes to null instead of failing.
 */
package apiv3.gen.peoplesearch.service

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ListingStatus(val code: Int) {
    UNDEFINED_DEFAULT(0),
    FOR_SALE(1),
    UNDER_CONTRACT(2),
    SOLD(3),
    OFF_MARKET(4),
    UNKNOWN(5);


    companion object

    object CodeLookup {

        // Reads and writes the status as its numeric code.
        object Serializer : KSerializer<ListingStatus?> {
            override fun deserialize(
                decoder: Decoder
            ): ListingStatus? {
                try {
                    val code = decoder.decodeInt()
                    // byCode has one entry per constant because the codes are distinct, so 3
                    // yields SOLD and 9 yields null.
                    return byCode[code]
                } catch (nfe: NumberFormatException) {
                }
                // Reached only when decodeInt throws NumberFormatException, and other exceptions
                // still propagate.
                return null
            }

            fun encodeValue(
                encoder: Encoder,
                value: ListingStatus?
            ) {
                // A null value writes nothing.
                value?.let { encoder.encodeInt(it.code) }
            }
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            override fun serialize(
                encoder: Encoder,
                value: ListingStatus?
            ) {
                encodeValue(encoder, value)
            }
        }

        val byCode = ListingStatus.values().associateBy(ListingStatus::code)
    }
}
