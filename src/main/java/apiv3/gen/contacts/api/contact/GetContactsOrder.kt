/*
 * Defines forty-four sort-order constants with integer codes and converts between constants and
 * codes for kotlinx serialization. CodeLookup builds its code-to-constant map once, on first
 * access. The nested serializer decodes an Int and resolves it through that map, and on encoding
 * writes the constant's code.
 */
package apiv3.gen.contacts.api.contact

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind

/**
 * Codes run from 0 to 43 without gaps. Every ascending constant takes an even code and its
 * descending twin the following odd code, for example BIRTHDAY_ASC 24 and BIRTHDAY_DESC 25, so a
 * new pair keeps the pattern by taking 44 and 45.
 */
enum class GetContactsOrder(val code: Int) {
    CREATED_AT_ASC(0),
    CREATED_AT_DESC(1),
    UPDATED_AT_ASC(2),
    UPDATED_AT_DESC(3),
    FIRST_NAME_ASC(4),
    FIRST_NAME_DESC(5),
    LAST_NAME_ASC(6),
    LAST_NAME_DESC(7),
    LAST_CONTACTED_ASC(8),
    LAST_CONTACTED_DESC(9),
    USER_LAST_CONTACTED_AT_ASC(10),
    USER_LAST_CONTACTED_AT_DESC(11),
    TEAM_LAST_CONTACTED_AT_ASC(12),
    TEAM_LAST_CONTACTED_AT_DESC(13),
    LAST_ACTIVE_AT_ASC(14),
    LAST_ACTIVE_AT_DESC(15),
    CONTACT_ID_ASC(16),
    CONTACT_ID_DESC(17),
    SOURCE_ASC(18),
    SOURCE_DESC(19),
    MANUALLY_UPDATED_AT_ASC(20),
    MANUALLY_UPDATED_AT_DESC(21),
    TASK_DUE_DATE_ASC(22),
    TASK_DUE_DATE_DESC(23),
    BIRTHDAY_ASC(24),
    BIRTHDAY_DESC(25),
    TOTAL_INTERACTION_COUNT_ASC(26),
    TOTAL_INTERACTION_COUNT_DESC(27),
    QUALIFIED_LEADS_BUDGET_ASC(28),
    QUALIFIED_LEADS_BUDGET_DESC(29),
    QUALIFIED_LEADS_MOTIVATION_ASC(30),
    QUALIFIED_LEADS_MOTIVATION_DESC(31),
    QUALIFIED_LEADS_TIMELINE_END_ASC(32),
    QUALIFIED_LEADS_TIMELINE_END_DESC(33),
    DAYS_TO_FOLLOWUP_ASC(34),
    DAYS_TO_FOLLOWUP_DESC(35),
    DAYS_OVERDUE_ASC(36),
    DAYS_OVERDUE_DESC(37),
    NEXT_OCCASION_ASC(38),
    NEXT_OCCASION_DESC(39),
    NAME_ASC(40),
    NAME_DESC(41),
    CALCULATED_DISPLAY_NAME_ASC(42),
    CALCULATED_DISPLAY_NAME_DESC(43);

    internal object CodeLookup {
        /**
         * The map holds one entry per constant, forty-four in all, keyed by code.
         */
        val codeMap: Map<Int, GetContactsOrder> =
            GetContactsOrder.values().associateBy { it.code }

        // Writes the enum as its integer code; unknown codes read back as null.
        internal object CodeSerializer : KSerializer<GetContactsOrder?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): GetContactsOrder? =
                try {
                    val value: Int = decoder.decodeInt()
                    // For example, 43 gives CALCULATED_DISPLAY_NAME_DESC, and 44 gives null
                    // because no constant owns it.
                    CodeLookup.codeMap[value]
                } catch (e: NumberFormatException) {
                    // Only NumberFormatException is turned into null; any other exception from
                    // decodeInt reaches the caller.
                    null
                }

            override fun serialize(encoder: Encoder, value: GetContactsOrder?) {
                // When the value is null, the encoder is never called.
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }
        }
    }

    companion object
}
