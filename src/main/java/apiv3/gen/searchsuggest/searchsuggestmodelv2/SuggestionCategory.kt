/*
 * Defines the fixed set of search suggestion categories, each tied to a distinct integer code from
 * 0 to 31. CategoryCodeLookup builds a code-to-category map once from all entries. The custom
 * serializer named in the annotation uses that map so categories travel as integers rather than
 * names. Decoding looks the read integer up in the map, and encoding writes getValue() back.
 */
package apiv3.gen.searchsuggest.searchsuggestmodelv2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = SuggestionCategory.CategoryCodeLookup.CategorySerializer::class)
enum class SuggestionCategory(private val value: Int) {
    PLACE(0),
    ADDRESS(1),
    BUILDING(2),
    AGENT(3),
    SCHOOL(4),
    STREET(5),
    CITY(6),
    NEIGHBORHOOD(7),
    ZIP_CODE(8),
    MRSID(9),
    BUILDING_ADDRESS(10),
    BUILDING_NAME(11),
    RECENT_LOCATION(12),
    KEYWORD(13),
    AGENT_NAME(14),
    SEARCH_UI_BUILDER(15),
    AMENITY(16),
    MANAGEMENT_COMPANY(17),
    ALL_IN_ONE(18),
    BEDROOM(19),
    AGENT_OFFICE(20),
    RECENT_VIEWED_LISTINGS(21),
    AGENT_STATE(22),
    FREE_TEXT(23),
    NON_COMPASS_AGENT(24),
    METALIST(25),
    STATE(26),
    LENDERS(27),
    PARCEL_NUMBER(28),
    CUSTOM_SHAPES(29),
    SALES_MANAGER(30),
    PRINCIPAL_AGENT(31);

    fun getValue(): Int {
        return value
    }

    object CategoryCodeLookup {
        /**
         * Codes are unique, so associateBy keeps exactly one entry per code; for example
         * codeMap[15] gives SEARCH_UI_BUILDER and codeMap[40] gives null.
         */
        val codeMap: Map<Int, SuggestionCategory> = SuggestionCategory.values().associateBy { c -> c.getValue() }

        // Encodes the category as its numeric code; unknown codes decode to null
        object CategorySerializer : KSerializer<SuggestionCategory?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): SuggestionCategory? {
                return try {
                    val code = decoder.decodeInt()
                    codeMap[code]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: SuggestionCategory?) {
                writeValue(encoder, value)
            }

            fun writeValue(encoder: Encoder, category: SuggestionCategory?) {
                // A null category writes nothing at all.
                if (category != null) {
                    encoder.encodeInt(category.getValue())
                }
            }
        }
    }

    companion object

}
