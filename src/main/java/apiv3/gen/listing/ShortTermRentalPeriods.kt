/*
 * Defines the rental periods a short-term rental term can name, each tied to a fixed integer code
 * that is what serialized data carries instead of the constant name. CodeLookup builds a
 * code-to-constant map once from values(). Its Serializer decodes an integer through that map and
 * encodes through getCode, so every code must stay unique and unchanged for stored data to keep
 * its meaning.
 */
package apiv3.gen.listing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ShortTermRentalPeriods(private val code: Int) {
    JANUARY(0),
    FEBRUARY(1),
    MARCH(2),
    APRIL(3),
    MAY(4),
    JUNE(5),
    JULY(6),
    AUGUST(7),
    SEPTEMBER(8),
    OCTOBER(9),
    NOVEMBER(10),
    DECEMBER(11),
    MEMORIAL_DAY_TO_LABOR_DAY(12),
    JUNE_TO_JULY(13),
    JULY_TO_AUGUST(14),
    JULY_TO_LABOR_DAY(15),
    AUGUST_TO_LABOR_DAY(16),
    ANNUAL(17),
    OFF_SEASON(18),
    EXTENDED_SEASON(19),
    WINTER_SEASON(20),
    SHORT_TERM(21),
    CUSTOM(22),
    APRIL_TO_LABOR_DAY(23),
    APRIL_TO_MAY(24),
    TWO_WEEKS(25),
    WEEKLY(26),
    SEPTEMBER_TO_OCTOBER(27),
    MAY_TO_LABOR_DAY(28);

    fun getCode() = code

    companion object

    object CodeLookup{
        /**
         * Built once, when CodeLookup is first used. associateBy keeps the last constant for a
         * repeated code, so a duplicate code would hide an earlier constant. For example, 12 maps
         * to MEMORIAL_DAY_TO_LABOR_DAY, while 29 has no entry.
         */
        private val byCode: Map<Int, ShortTermRentalPeriods> = values().associateBy(ShortTermRentalPeriods::getCode)
        fun getByCode() = byCode

        // Encodes the period as its integer code; unknown codes decode to null
        object Serializer : KSerializer<ShortTermRentalPeriods?> {
            override val descriptor: SerialDescriptor =
                PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): ShortTermRentalPeriods? =
                try {
                    decoder
                        .decodeInt()
                        .let { getByCode()[it] }
                } catch (e: NumberFormatException) {
                    null
                }


            override fun serialize(encoder: Encoder, value: ShortTermRentalPeriods?) {
                value?.let { encoder.encodeInt(it.getCode()) }
            }
        }
    }
}
