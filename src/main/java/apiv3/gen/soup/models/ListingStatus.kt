/*
 * Lists five listing states with integer codes, plus a serializer that converts between those
 * codes and the constants, decoding through a map built once in Lookup.
 */
package apiv3.gen.soup.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ListingStatus(val code: Int) {
    FOR_SALE(0),
    UNDER_CONTRACT(1),
    SOLD(2),
    OFF_MARKET(3),
    UNKNOWN(4),
    ;

    companion object

    object Lookup {
        /**
         * Maps 0 to FOR_SALE through 4 to UNKNOWN, so decoding any other integer, such as 7, gives
         * null rather than an error.
         */
        val byCode = values().associateBy { it.code }
    object ListingStatusSerializer : KSerializer<ListingStatus?> {
        override fun deserialize(decoder: Decoder): ListingStatus? = try { byCode[decoder.decodeInt()] } catch(e: NumberFormatException) { null }
        /**
         * Writes nothing when the status is null.
         */
        fun writeCode(encoder: Encoder, listingStatus: ListingStatus?) { listingStatus?.also { encoder.encodeInt(listingStatus.code) } }
        override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: ListingStatus?) { writeCode(encoder, value) }
    }
    }
}
