package unnamed

import android.content.Context
import apiv3.gen.soup.models.ListingStatus
import com.cydevex.compass.R

/** Texts of the profile listings' statuses. */
object ListingStatusUtils {
    fun getStatusText(context: Context, status: ListingStatus): String = context.getString(status.labelRes)
}

/** The text of a listing status (as the profile's status chip and sheet show it). */
val ListingStatus.labelRes: Int
    get() = when (this) {
        ListingStatus.FOR_SALE -> R.string.listing_status_for_sale
        ListingStatus.UNDER_CONTRACT -> R.string.listing_status_under_contract
        ListingStatus.SOLD -> R.string.listing_status_sold
        ListingStatus.OFF_MARKET -> R.string.listing_status_off_market
        ListingStatus.UNKNOWN -> R.string.listing_status_unknown
    }
