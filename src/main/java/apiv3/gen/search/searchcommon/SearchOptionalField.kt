/*
 * Lists optional search result sections, each with a fixed integer code, and serializes them as
 * those codes, mapping decoded codes back through a file-level table.
 */
package apiv3.gen.search.searchcommon

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class SearchOptionalField(val code: Int) {
    CONTACT_INFOS(0),
    TRANSIT(1),
    LISTING_DETAILS(2),
    SCHOOLS(3),
    LOCATION_ENTITIES(4),
    SCHOOL_DISTRICTS(5),
    SUPER_RESOLUTION_IMAGES(6),
    TRANSPORTATION(7);
    companion object
}
object SearchOptionalFieldSerializer: KSerializer<SearchOptionalField?> {
    override fun deserialize(decoder: Decoder): SearchOptionalField? {
        var value: SearchOptionalField? = null
        try {
            val code = decoder.decodeInt()
            // Codes outside 0–7, such as 8, are missing from byCode and decode to null, as does a
            // NumberFormatException thrown while reading.
            value = byCode[code]
        } catch (exception: NumberFormatException) {}
        return value
    }
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: SearchOptionalField?) {
        if (value != null) encoder.encodeInt(value.code)
    }
}
/**
 * File-private lookup from code to constant, built once from values(); the codes are unique, so no
 * entry overwrites another.
 */
private val byCode = SearchOptionalField.values().associateBy(SearchOptionalField::code)
