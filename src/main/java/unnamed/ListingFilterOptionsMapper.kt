package unnamed

import com.cydevex.compass.R

/** The names of a collection's listing filter codes: 0 interested, 1 not interested, 2 all. */
object ListingFilterOptionsMapper {
    fun stringRes(code: Int): Int = when (code) {
        0 -> R.string.listing_filter_interested
        1 -> R.string.listing_filter_not_interested
        else -> R.string.listing_filter_all
    }
}
