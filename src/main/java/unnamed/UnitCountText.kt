package unnamed

import android.content.Context
import apiv3.gen.messier.helpers.TransactionListingStatus
import com.cydevex.compass.R

/** The count line over a building's units of one status: all of them, or how many of them are shown. */
object UnitCountText {

    fun format(context: Context, unitCount: Int, maxDisplayedAmount: Int, status: TransactionListingStatus): String {
        val kind = context.getString(
            when (status) {
                TransactionListingStatus.ACTIVE_SALES -> R.string.active_sales_button_suffix
                TransactionListingStatus.PAST_SALES -> R.string.past_sales_button_suffix
                TransactionListingStatus.ACTIVE_RENTALS -> R.string.active_rentals_button_suffix
                TransactionListingStatus.PAST_RENTALS -> R.string.past_rentals_button_suffix
            }
        )
        return if (maxDisplayedAmount in 1 until unitCount) {
            context.getString(R.string.units_count_showing, maxDisplayedAmount, unitCount, kind)
        } else {
            context.getString(R.string.units_count, unitCount, kind)
        }
    }
}
