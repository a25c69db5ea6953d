/*
 * Maps chart time ranges to fixed int codes and converts them to and from those codes during
 * kotlinx serialization. It uses a lookup table built once from all entries.
 */
package apiv3.gen.trendchart.trendchartservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The codes are explicit and unique from 0 to 12. LAST_15_YEARS takes 7, ahead of LAST_10_YEARS at
 * 8, so the codes do not sort by span length.
 */
enum class TimeRange(val code: Int) {
    MANUAL(0),
    LAST_15_WEEKS(1),
    LAST_15_MONTHS(2),
    LAST_2_YEARS(3),
    LAST_3_YEARS(4),
    LAST_4_YEARS(5),
    LAST_5_YEARS(6),
    LAST_15_YEARS(7),
    LAST_10_YEARS(8),
    LAST_2_YEARS_QUARTER(9),
    LAST_3_YEARS_QUARTER(10),
    LAST_4_YEARS_QUARTER(11),
    LAST_5_YEARS_QUARTER(12);

    object CodeMap {

        private val byCode = values().associateBy(TimeRange::code)

        fun getByCode() = byCode

        object TimeRangeSerializer : KSerializer<TimeRange?> {

            // Values are written as their int code, although the descriptor is declared as a string.
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): TimeRange? = try {
                val code = decoder.decodeInt()
                // Only a NumberFormatException is caught. An unknown code such as 13 yields null,
                // while 4 yields LAST_3_YEARS.
                getByCode().get(code)
            } catch (e: NumberFormatException) {
                null
            }

            override fun serialize(encoder: Encoder, value: TimeRange?) {
                if (value == null) return
                encoder.encodeInt(value.code)
            }
        }
    }

    companion object
}
