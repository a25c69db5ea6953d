package unnamed

import apiv3.gen.soup.models.Period
import com.cydevex.compass.R

/** Texts of the profile time periods. */
object TimePeriodUtils {
    /** The text of the Period numbered [value]; the 24-month text for an unknown number. */
    fun getTimePeriodStringRes(value: Int): Int = when (Period.PeriodLookup.valueMap[value]) {
        Period.SIX_MONTHS -> R.string.period_six_months
        Period.TWELVE_MONTHS -> R.string.period_twelve_months
        Period.SEVEN_DAYS -> R.string.period_seven_days
        Period.FIFTEEN_DAYS -> R.string.period_fifteen_days
        Period.THIRTY_DAYS -> R.string.period_thirty_days
        Period.SIXTY_DAYS -> R.string.period_sixty_days
        Period.NINETY_DAYS -> R.string.period_ninety_days
        else -> R.string.period_twenty_four_months
    }
}
