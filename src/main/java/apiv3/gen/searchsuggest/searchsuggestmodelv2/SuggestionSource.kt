/*
 * Lists the kinds of source a single suggestion can come from, each tied to a fixed integer code
 * used in serialized form. Serialization goes through CodeLookup.CodeSerializer: writing emits the
 * constant's value as an int. Reading decodes an int and resolves it through a code-to-constant
 * map, so a code with no matching constant yields null.
 */
package apiv3.gen.searchsuggest.searchsuggestmodelv2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Source type for a single Suggestion item.
 */
@Serializable(with = SuggestionSource.CodeLookup.CodeSerializer::class)
enum class SuggestionSource(val value: Int) {

    ADDRESS(0),

    AGENT(1),

    CITY(2),

    ZIP_CODE(3),

    SCHOOL(4),

    NEIGHBORHOOD(5),

    MRSID(6),

    BUILDING_ADDRESS(7),

    BUILDING_NAME(8),

    NEW_BUILDING(9),

    RECENT_LOCATION(10),

    NEW_BUILDING_NAME(11),

    STREET(12),

    KEYWORD_FREE_TEXT(13),

    AGENT_NAME_FREE_TEXT(14),

    ADDRESS_FREE_TEXT(15),

    SEARCH_UI_BUILDER(16),

    STREET_FREE_TEXT(17),

    SCHOOL_DISTRICT(18),

    MULTI_ZIP_CODES(19),

    MULTI_MLS_IDS(20),

    AMENITY(21),

    MANAGEMENT_COMPANY(22),

    BEDROOM(23),

    AGENT_OFFICE(24),

    RECENT_VIEWED_LISTINGS(25),

    LISTING_BASED_CITY(26),

    AGENT_STATE(27),

    FREE_TEXT_SUBQUERIES(28),

    COMPASS_AGENT_TEAM(29),

    NON_COMPASS_AGENT(30),

    LISTING_BASED_NEIGHBORHOOD(31),

    LISTING_BASED_ZIP_CODE(32),

    LISTING_BASED_SCHOOL(33),

    LISTING_BASED_SCHOOL_DISTRICT(34),

    METALIST(35),

    STATE(36),

    LENDERS(37),

    PARCEL_NUMBER(38),

    CUSTOM_SHAPES(39),

    SALES_MANAGER(40),

    PRINCIPAL_AGENT(41);

    object CodeLookup {
        /**
         * Keys are the value codes, built once on first access. associateBy keeps the last
         * constant for a repeated key, but the codes here are all distinct, from 0 to 41.
         */
        private val _byCode = values().associateBy { it.value }

        fun getByCode(): Map<Int, SuggestionSource> = _byCode

        object CodeSerializer : KSerializer<SuggestionSource?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): SuggestionSource? {
                return try {
                    // For example, a decoded 19 resolves to MULTI_ZIP_CODES, while 42 is absent
                    // from the map and returns null.
                    getByCode()[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    return null
                }
            }

            override fun serialize(encoder: Encoder, value: SuggestionSource?) {
                if (value != null) {
                    encoder.encodeInt(value.value)
                }
            }
        }
    }

    companion object
}
