/*
 * Maps each Period to a fixed integer code and back. PeriodLookup builds a table from code to
 * constant, and its PeriodSerializer writes a constant as its integer code and reads an integer
 * back through that table. For example, TWELVE_MONTHS is written as 1, and a decoded 7 becomes
 * NINETY_DAYS.
 */
package apiv3.gen.soup.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Period, serialized by its numeric value.
 */
enum class Period(val value : Int) {
    SIX_MONTHS(0),
    TWELVE_MONTHS(1),
    TWENTY_FOUR_MONTHS(2),
    SEVEN_DAYS(3),
    FIFTEEN_DAYS(4),
    THIRTY_DAYS(5),
    SIXTY_DAYS(6),
    NINETY_DAYS(7);

    object PeriodLookup {
        /**
         * The table is keyed by code, so an unlisted code such as 9 finds no entry and decodes to
         * null instead of failing.
         */
        val valueMap = Period.values().associateBy(Period::value)

        object PeriodSerializer : KSerializer<Period?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            override fun deserialize(decoder: Decoder): Period? = try {
                val name = decoder.decodeInt()
                valueMap[name]
            } catch (_: NumberFormatException) {
                null
            }

            override fun serialize(encoder: Encoder, value: Period?) = encodeValue(encoder, value)
            fun encodeValue(encoder: Encoder, value: Period?) {
                // A null period writes nothing to the encoder.
                value?.let { encoder.encodeInt(it.value) }
            }
        }
    }

    companion object
}
