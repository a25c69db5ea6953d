package unnamed

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Number texts for listings and deals: short money texts for map pins (850000 gives "$850K",
 * 1250000 gives "$1.25M") and grouped numbers (1234567 gives "1,234,567").
 */
object AreaFormatter {

    /** A whole number with thousands separators, "1,234,567"; empty for no value. */
    @JvmStatic
    fun format(value: Number?): String =
        if (value == null) "" else String.format(Locale.US, "%,d", Math.round(value.toDouble()))

    /** A count with thousands separators, "12,345". */
    @JvmStatic
    fun formatCount(count: Int): String = String.format(Locale.US, "%,d", count)

    /** A number with thousands separators and up to two decimals, "1,234.5". */
    @JvmStatic
    fun formatDecimal(value: Double): String =
        DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale.US)).format(value)

    /** The number as formatDecimal writes it, put into the pattern's %s: ("%s SF", 1850.0) gives "1,850 SF". */
    @JvmStatic
    fun formatWithPattern(value: Double, pattern: String): String = String.format(Locale.US, pattern, formatDecimal(value))

    /** A lot size given in square feet, in acres with up to two decimals: 21780 gives "0.5". */
    @JvmStatic
    fun formatAcres(squareFeet: Int): String = formatDecimal(squareFeet / 43_560.0)

    fun formatPrice(value: Number): String {
        val amount = value.toDouble().let {
            if (it >= 1) BigDecimal.valueOf(it).round(MathContext(3, RoundingMode.HALF_UP)).toDouble() else it
        }
        return "$" + when {
            amount >= 1_000_000_000 -> short(amount / 1_000_000_000) + "B"
            amount >= 1_000_000 -> short(amount / 1_000_000) + "M"
            amount >= 1_000 -> short(amount / 1_000) + "K"
            else -> short(amount)
        }
    }

    /** The summed price of several listings; null when there is nothing to add up. */
    fun formatTotalPrice(value: Number): String? =
        if (value.toDouble() <= 0.0) null else formatPrice(value)

    /** At most three significant digits, trailing zeros dropped: 1.25, 850, 12.5. */
    private fun short(value: Double): String {
        val scale = when {
            value >= 100 -> 0
            value >= 10 -> 1
            else -> 2
        }
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
    }
}
