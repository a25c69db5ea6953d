/*
 * Defines three search scopes, each tied to a fixed integer code, plus a serializer that maps
 * those codes to and from the constants. Lookup builds a code-to-constant map once. The serializer
 * reads through that map when decoding, and writes the constant's code when encoding.
 */
package apiv3.gen.soup.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ListingProspectSearchScope(val code: Int) {
    ANCHOR_LISTINGS(0),
    SIMILAR_LISTINGS(1),
    ANCHOR_AND_SIMILAR_LISTINGS(2),
    ;

    companion object

    object Lookup {
        /**
         * Keys are the codes 0 to 2, so a code that is not present, such as 5, decodes to null.
         */
        val byCode = values().associateBy { it.code }
    object ListingProspectSearchScopeSerializer : KSerializer<ListingProspectSearchScope?> {
        override fun deserialize(decoder: Decoder): ListingProspectSearchScope? = try { byCode[decoder.decodeInt()] } catch(e: NumberFormatException) { null }
        /**
         * When the scope is null, nothing is encoded.
         */
        fun writeCode(encoder: Encoder, listingProspectSearchScope: ListingProspectSearchScope?) { listingProspectSearchScope?.also { encoder.encodeInt(listingProspectSearchScope.code) } }
        override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: ListingProspectSearchScope?) { writeCode(encoder, value) }
    }
    }
}
