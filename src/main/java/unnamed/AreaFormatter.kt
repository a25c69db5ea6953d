package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/** Short money texts for map pins: 850000 gives "$850K", 1250000 gives "$1.25M". */
object AreaFormatter {

    fun formatPrice(value: Number): String {
        val amount = value.toDouble()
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
