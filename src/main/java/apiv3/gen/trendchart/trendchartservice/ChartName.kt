/*
 * Defines the chart kinds, each with a fixed integer code, and converts between codes and
 * constants for kotlinx.serialization. CodeLookup builds a code-to-constant map once, and
 * CodeSerializer uses it to decode integers and writes a constant's code when encoding. Codes run
 * 0 to 28 with no gaps or repeats.
 */
package apiv3.gen.trendchart.trendchartservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ChartName(val code: Int) {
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
  MONTHS_OF_INVENTORY_SOLD(14),
  MONTHS_OF_INVENTORY_PENDING(15),
  MEDIAN_PPSF(16),
  MEDIAN_NEGOTIABILITY(17),
  TRANSACTION_VALUE(18),
  TOTAL_LISTING(19),
  ABSORPTION_RATE(20),
  MEDIAN_SOLD_PRICE(21),
  IN_CONTRACT_LISTING_COUNT(22),
  NEW_LISTING_COUNT(23),
  SOLD_LISTINGS(24),
  FOR_SALE_LISTING(25),
  SOLD_UNDER_LISTINGS(26),
  SOLD_OVER_LISTINGS(27),
  ALL_LISTINGS(28);

  companion object {
  }

  object CodeLookup {
    /**
     * Codes must stay unique, because associateBy keeps only the last constant for a repeated
     * code.
     */
    val byCode: Map<Int, ChartName> = values().associateBy { it.code }


    object CodeSerializer: KSerializer<ChartName?> {
      override val descriptor: SerialDescriptor
          get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      // Unknown codes map to null
      override fun deserialize(decoder: Decoder): ChartName? = try {
        // For example, 7 yields SOLD_OVER_LISTING_PERCENTAGE, while 29 misses the map and yields
        // null.
        byCode[decoder.decodeInt()]
      } catch (e: NumberFormatException) {
        null
      }

      override fun serialize(encoder: Encoder, value: ChartName?) {
        // A null value returns early, so nothing is encoded.
        encoder.encodeInt(value?.code ?: return)
      }
    }
  }
}
