/*
 * Maps chart statistic kinds to fixed int codes and converts them to and from those codes during
 * kotlinx serialization. The serializer reads an int, looks it up in a code map built once from
 * all entries, and writes a value back as its code.
 */
package apiv3.gen.trendchart.trendchartservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Each code is given explicitly, so the written values follow these arguments rather than the
 * order of the entries. Codes 0 through 20 are each used once.
 */
enum class StatsName(val code: Int) {
    AVG_LIST_PRICE(0),
    AVG_CLOSE_PRICE(1),
    AVG_SOLD_PPSF(2),
    AVG_DOM(3),
    SOLD_LISTING_COUNT(4),
    FOR_SALE_LISTING_COUNT(5),
    SOLD_UNDER_LISTING_PERCENTAGE(6),
    SOLD_OVER_LISTING_PERCENTAGE(7),
    SOLD_UNDER_LISTING_COUNT(8),
    SOLD_OVER_LISTING_COUNT(9),
    STATUS_COUNT(10),
    MEDIAN_SALES_PRICE(11),
    MEDIAN_DOM(12),
    CLOSE_PRICE_VS_LIST_PRICE_PERCENT(13),
    MEDIAN_PPSF(14),
    TRANSACTION_VALUE(15),
    MONTHS_OF_INVENTORY_SOLD(16),
    MONTHS_OF_INVENTORY_PENDING(17),
    MEDIAN_SOLD_PRICE(18),
    NEW_LISTING_COUNT(19),
    IN_CONTRACT_LISTING_COUNT(20);

    object CodeMap {

        /**
         * Built with associateBy, so if a code were repeated, only the last entry with that code
         * would be kept.
         */
        private val byCode = values().associateBy(StatsName::code)

        fun getByCode() = byCode

        object StatsNameSerializer : KSerializer<StatsName?> {

            // Values are written as their int code, although the descriptor is declared as a string.
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): StatsName? = try {
                val code = decoder.decodeInt()
                // A code missing from the map, such as 21, gives null instead of an error, while
                // 11 gives MEDIAN_SALES_PRICE.
                getByCode().get(code)
            } catch (e: NumberFormatException) {
                null
            }

            override fun serialize(encoder: Encoder, value: StatsName?) {
                // A null value writes nothing to the encoder.
                if (value == null) return
                encoder.encodeInt(value.code)
            }
        }
    }

    companion object
}
