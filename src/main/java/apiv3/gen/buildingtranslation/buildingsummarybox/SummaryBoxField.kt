/*
 * Lists the summary box fields, each tied to a fixed integer code, and converts between fields and
 * codes for serialization. The lookup object builds a code-to-field map once, and the nested
 * serializer uses it when reading. Writing emits a field's code, and reading turns a code back
 * into a field or null.
 */
package apiv3.gen.buildingtranslation.buildingsummarybox

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * An enum of all the possible SummaryBoxFields that can be returned by the summary box api.
 */
enum class SummaryBoxField(val code: Int)
{
    NEIGHBORHOOD_SUMMARY(0),
    BUILDING_COMPLEX_NAME(1),
    UNITS_AND_STORIES(2),
    SALES_AND_RENTALS(3),
    BUILDING_AGE(4),
    ACCESS(5),
    SERVICE_LEVEL(6),
    PET_POLICY(7),
    TAX_ABATEMENTS(8),
    VIEW_FLOOR_PLANS(9),
    REQUEST_OFFERING_PLAN(10),
    BUILDING_WEBSITE(11),
    PARKING(12),
    RENTALS(13),
    SUBMIT_DOCUMENT(14);

    companion object SummaryBoxFieldCompanion

    // Maps each code to its field.
    object SummaryBoxFieldLookup {
        /**
         * Codes here run 0 to 14 with no repeats, so each code maps to exactly one field.
         */
        val byCode: Map<Int, SummaryBoxField> = values().associateBy(SummaryBoxField::code)

        // Reads and writes a field as its integer code.
        object SummaryBoxFieldSerializer: KSerializer<SummaryBoxField?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor",
                        PrimitiveKind.STRING)
            override fun deserialize(decoder: Decoder): SummaryBoxField? {
                return try {
                    val l = decoder.decodeInt()
                    // An unmatched code, such as 15, finds no map entry and gives null.
                    byCode[l]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            private fun encodeCode(encoder: Encoder, field: SummaryBoxField?) {
                // A null field writes nothing to the encoder.
                if (field != null) encoder.encodeInt(field.code)
            }
            override fun serialize(encoder: Encoder, obj: SummaryBoxField?) { encodeCode(encoder, obj)}
        }
    }
}
