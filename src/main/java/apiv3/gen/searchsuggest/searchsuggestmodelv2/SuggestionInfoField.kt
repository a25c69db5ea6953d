/*
 * Enumerates the fields of a suggestion's location information and stores each one as an integer
 * code when serialized. CodeSerializer writes a constant's value as an int. On reading, it looks
 * the decoded int up in a map built once from all constants, so a code with no matching constant
 * comes back as null instead of failing.
 */
package apiv3.gen.searchsuggest.searchsuggestmodelv2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = SuggestionInfoField.CodeLookup.CodeSerializer::class)
enum class SuggestionInfoField(val value: Int) {

    ZIP_CODE(0),

    LISTING_ID_SHA(1),

    SCHOOL_DISTRICT_ID(2),

    LISTING_STATUS(3),

    LAST_STATUS_CHANGE_DATE(4),

    LISTING_TYPE(5),

    COMPASS_PROPERTY_ID(6),

    CITY(7),

    STATE(8),

    SOURCE_FEED(9),

    ENTITY_TYPE(10),

    WITH_BOUNDARY(11);

    object CodeLookup {
        /**
         * Built from values() on first use of CodeLookup. The codes run from 0 to 11 with no gaps
         * or repeats, so each key maps to exactly one constant.
         */
        private val _byCode = values().associateBy { it.value }

        fun getByCode(): Map<Int, SuggestionInfoField> = _byCode

        object CodeSerializer : KSerializer<SuggestionInfoField?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): SuggestionInfoField? {
                return try {
                    getByCode()[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    return null
                }
            }

            override fun serialize(encoder: Encoder, value: SuggestionInfoField?) {
                if (value != null) {
                    encoder.encodeInt(value.value)
                }
            }
        }
    }

    companion object
}
